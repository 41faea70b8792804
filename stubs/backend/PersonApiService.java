/*
 * Part of the stand-in back end (see StandInBackend): grpc.PersonApiService, the agent's staff from
 * the "staff" records. Only the staff list is served; adding and changing staff are left
 * UNIMPLEMENTED, as no screen calls them.
 */
package backend;

import cn.alrevo.rpc.PersonApiProto;
import cn.alrevo.rpc.PersonApiServiceGrpc;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class PersonApiService implements PersonApiServiceGrpc.PersonApiAsyncService {

    private final Seed seed;

    PersonApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void getPersonInfo(PersonApiProto.PersonInfoRequest request, StreamObserver<PersonApiProto.PersonInfoResponse> observer) {
        synchronized (seed) {
            PersonApiProto.PersonInfoResponse response = new PersonApiProto.PersonInfoResponse();
            response.success = seed.find("agents", "agentNo", request.agentNo) != null;
            if (!response.success) {
                response.message = "代理商不存在";
            }
            List<PersonApiProto.Person> persons = new ArrayList<>();
            for (JsonObject s : seed.where("staff", "agentNo", request.agentNo)) {
                PersonApiProto.Person p = new PersonApiProto.Person();
                p.name = Seed.str(s, "name");
                p.phone = Seed.str(s, "phone");
                p.email = Seed.str(s, "email");
                p.role = Seed.str(s, "role");
                p.state = Seed.str(s, "state");
                persons.add(p);
            }
            response.persons = persons.toArray(new PersonApiProto.Person[0]);
            Seed.reply(observer, response);
        }
    }

    @Override
    public void savePersonInfo(PersonApiProto.PersonInfoRequest request, StreamObserver<PersonApiProto.PersonStatusResponse> observer) {
        Seed.notServed(observer);
    }

    @Override
    public void updatePersonInfo(PersonApiProto.PersonInfoRequest request, StreamObserver<PersonApiProto.PersonStatusResponse> observer) {
        Seed.notServed(observer);
    }
}
