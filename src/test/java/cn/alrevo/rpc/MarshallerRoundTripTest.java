/*
 * Checks that values survive serialization for three message types. A filled object goes through a
 * marshaller taken from a gRPC method descriptor: a transaction-record response, a terminal-info
 * request and a login response. Each is written to a stream and parsed back by the same
 * marshaller, and the copy is compared field by field, including nested objects and array order.
 */
package cn.alrevo.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.grpc.MethodDescriptor;
import java.io.InputStream;
import org.junit.Test;

/** Written messages sent through their services' own marshallers come back with every value. */
public class MarshallerRoundTripTest {

    /**
     * stream writes the message out, and parse reads that same stream back, so the result is a
     * fresh object built only from the written form.
     */
    private static <T> T roundTrip(MethodDescriptor.Marshaller<T> marshaller, T message) {
        InputStream wire = marshaller.stream(message);
        return marshaller.parse(wire);
    }

    @Test
    public void writtenMessagesKeepTheirFieldsOnTheWire() {
        // Nested header, string count and an array of two records, each with a different subset of
        // fields set.
        WithdrawCashMessages.GetAccountTranInfoResponse records =
                new WithdrawCashMessages.GetAccountTranInfoResponse();
        records.header = new CommonProto.AppInfo();
        records.header.success = true;
        records.header.message = "ok";
        records.totalCount = "2";
        WithdrawCashMessages.TxRecord first = new WithdrawCashMessages.TxRecord();
        first.amount = "10.00";
        first.createTime = 1700000000000L;
        first.typeCn = "提现";
        WithdrawCashMessages.TxRecord second = new WithdrawCashMessages.TxRecord();
        second.balance = "90.00";
        second.finishTime = 1700000100000L;
        second.transactionType = "1";
        // The two records must come back in this order: index 0 is checked against first, and
        // index 1 against second.
        records.records = new WithdrawCashMessages.TxRecord[] {first, second};
        WithdrawCashMessages.GetAccountTranInfoResponse readRecords = roundTrip(
                WithdrawCashApiServiceGrpc.GET_ACCOUNT_TRAN_INFO_METHOD.getResponseMarshaller(), records);
        assertTrue(readRecords.header.success);
        assertEquals("ok", readRecords.header.message);
        assertEquals("2", readRecords.totalCount);
        assertEquals(2, readRecords.records.length);
        assertEquals("10.00", readRecords.records[0].amount);
        assertEquals(1700000000000L, readRecords.records[0].createTime);
        assertEquals("提现", readRecords.records[0].typeCn);
        assertEquals("90.00", readRecords.records[1].balance);
        assertEquals(1700000100000L, readRecords.records[1].finishTime);
        assertEquals("1", readRecords.records[1].transactionType);

        // Uses the request marshaller, so the int fields pageNo and pageSize are covered as well
        // as strings.
        TerminalProto.DeviceRequest devices = new TerminalProto.DeviceRequest();
        devices.agentNo = "A001";
        devices.pageNo = 3;
        devices.pageSize = 20;
        devices.issueSn = "SN-9";
        TerminalProto.DeviceRequest readDevices = roundTrip(
                TerminalApi.GET_TERMINAL_INFO_RPC_METHOD.getRequestMarshaller(), devices);
        assertEquals("A001", readDevices.agentNo);
        assertEquals(3, readDevices.pageNo);
        assertEquals(20, readDevices.pageSize);
        assertEquals("SN-9", readDevices.issueSn);

        LoginApiProto.LoginResponse login = new LoginApiProto.LoginResponse();
        login.result = new CommonProto.AppInfo();
        login.result.message = "refused";
        login.userInfo = new LoginApiProto.UserInfo();
        login.userInfo.agentNo = "A001";
        login.userInfo.handle = "1";
        LoginApiProto.LoginResponse readLogin =
                roundTrip(LoginApiGrpc.LOGIN_METHOD.getResponseMarshaller(), login);
        // success was never set before writing, so it must read back as false.
        assertEquals(false, readLogin.result.success);
        assertEquals("refused", readLogin.result.message);
        assertEquals("A001", readLogin.userInfo.agentNo);
        assertEquals("1", readLogin.userInfo.handle);
    }
}
