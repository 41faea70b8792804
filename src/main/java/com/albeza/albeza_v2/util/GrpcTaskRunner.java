/*
 * Runs a gRPC call off the main thread: connectGrpc starts an AsyncTask that builds a plaintext
 * channel to the given host and port and passes it to the caller's doInChannel in the background.
 * Then, on the main thread, it shuts the channel down and hands the returned object to onResult.
 * The requestCode travels unchanged to both callbacks, so one callback can serve several requests.
 * Any failure while connecting or calling shows a network-timeout toast through the shared Handler
 * and yields a null result.
 */
package com.albeza.albeza_v2.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.concurrent.TimeUnit;

public class GrpcTaskRunner {

    private static GrpcTaskRunner instance;

    public static GrpcTaskRunner getInstance() {
        // Created on the first call; constructing it also builds the Handler field on the calling
        // thread.
        if (instance == null) {
            instance = new GrpcTaskRunner();
        }
        return instance;
    }
    public void connectGrpc(String url, String portStr, int requestCode, ChannelCallback callback) {
        Logger.debug(Constants.tag, "url = "+url + "\nport = "+portStr);
        GrpcConnectTask task = new GrpcConnectTask(callback, requestCode);
        String[] params = new String[]{url, portStr};
        task.execute(params);
    }

    private class GrpcConnectTask extends AsyncTask<String, String, Object> {

        private ChannelCallback callback;
        private ManagedChannel channel;
        private int requestCode;
        public GrpcConnectTask(ChannelCallback callback, int requestCode) {
            this.callback = callback;
            this.requestCode = requestCode;
        }

        @Override
        protected Object doInBackground(String... params) {
            return connectInBackground(params);
        }

        protected Object connectInBackground(String... params) {
            try {
                // A non-numeric port makes Integer.parseInt throw, which lands in the catch below
                // like a connection or call failure; for example, port "abc" gives a toast and a
                // null result.
                channel = ManagedChannelBuilder.forAddress(params[0], Integer.parseInt(params[1])).usePlaintext(true).build();
                if (callback != null) {
                    return callback.doInChannel(channel, requestCode);
                } else {
                    return null;
                }
            } catch (Exception e) {
                new Runnable() {

					public void run() {
                	
                        handler.sendEmptyMessage(0);
                    }
                }.run();	

                Logger.debug(Constants.tag, "background exception = "+ e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            Logger.debug(Constants.tag, "onPostExecute  result = " + result);
            try {
                // The channel is kept in a field so it can be closed here after doInChannel
                // finishes; awaitTermination blocks this thread for at most five seconds.
                if (channel != null && !channel.isShutdown()) {
                    channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            if (callback != null) {
                callback.onResult(result, requestCode);
            }
        }
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the runner, so the
     * toast runs on that thread even though the message is sent from the background.
     */
    private Handler handler = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		
    		Toast.makeText(MyApplication.context, MyApplication.context.getResources().getString(R.string.network_timeout), Toast.LENGTH_SHORT).show();
    	}

    };


    public interface ChannelCallback {
        public Object doInChannel(ManagedChannel channel, int requestCode);

        public void onResult(Object result, int requestCode);
    }
}
