/*
 * Runs one gRPC request in the background. execute is given the host and port as strings, and
 * doInBackground builds a plaintext channel and passes it to the subclass's doRequest.
 * onPostExecute then shuts the channel down, waiting up to five seconds, before handing the result
 * to handleResult on the main thread.
 */
package com.albeza.albeza_v2.util;

import android.os.AsyncTask;

import com.albeza.v2_library.util.Logger;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.concurrent.TimeUnit;

/**
 * 抽象的 gRPC 连接task，传入连接ip和port，在后台执行请求并回传结果
 * @param <T>
 */
public abstract class GrpcTask<T> extends AsyncTask<String, String, T> {

  private ManagedChannel channel;

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected T doInBackground(String... params) {
    return runRequest(params);
  }

  protected abstract T doRequest(ManagedChannel channel);

  /**
   * Calls the request using {@link #doRequest(ManagedChannel)} and returns the result to be
   * delivered by {@link #handleResult(Object)}.
   */
  protected T runRequest(String... params) {
    T res = null;
    try {
      // params[0] is the host and params[1] the port. A non-numeric port or any exception from the
      // request is logged and yields a null result, which handleResult must accept.
      channel = ManagedChannelBuilder.forAddress(params[0], Integer.parseInt(params[1]))
          .usePlaintext(true)
          .build();
      res = doRequest(channel);
    } catch (Exception ex) {
      Logger.debug("TAG", "back exception = " + ex);
      ex.printStackTrace();
    }
    return res;
  }

  @Override
  protected void onPostExecute(T taskResponse) {
    Logger.debug("TAG", "onPostExecute  result = " + taskResponse);
    try {
      if (channel != null) {
        channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
      Thread.currentThread().interrupt();
    }
    handleResult(taskResponse);
  }

  protected abstract void handleResult(T taskResponse);
}
