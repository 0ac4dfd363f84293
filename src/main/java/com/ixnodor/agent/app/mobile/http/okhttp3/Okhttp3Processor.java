/*
 * Wraps OkHttp calls so each finished request is filed as an MRequestBean. newCall always creates
 * the client's call first and wraps it only when collection is on. RecordedCall fixes the current
 * view and event when it is created, starts a timer at execute or enqueue, and calls record once
 * the call ends, whether with a response or an IOException. record builds the bean from the
 * request, the response or error, CDN and network data and the session, then hands it to
 * DataManager.insert before the caller gets the result.
 */
package com.ixnodor.agent.app.mobile.http.okhttp3;

import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.config.ServerCdnWorker;
import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.mobile.bean.MRequestBean;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.util.DeviceUtil;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.PacketLossMonitor;
import com.ixnodor.agent.app.util.StringUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * Hook for OkHttpClient.newCall. It returns the client's own call; while the agent runs and
 * collects HTTP, the call is wrapped so that its outcome is filed as a request record. The
 * wrapper leaves request, response and callbacks as they are and never reads the body.
 */
public class Okhttp3Processor {

    /**
     * The underlying call is made before the check, so callers get a working Call both ways; the
     * check uses the same HTTP switch NativeHttpHandler reports on.
     */
    public static Call newCall(OkHttpClient client, Request request) {
        Call call = client.newCall(request);
        if (!CWSDK.isSdkInited() || !ConfigModel.getInstance().isCollect(4)) {
            return call;
        }
        return new RecordedCall(call);
    }

    private static class RecordedCall implements Call {
        private final Call call;
        /**
         * These initialisers run at wrap time, so a response arriving later on another thread is
         * still tagged with the view and event current when newCall ran.
         */
        private final String eventId = ViewManager.getCurrEventId();
        private final String eventName = ViewManager.getCurrEventName();
        private final String viewId = ViewManager.getCurrViewId();
        private final String viewName = ViewManager.getCurrViewName();

        RecordedCall(Call call) {
            this.call = call;
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Response execute() throws IOException {
            // Only an IOException is recorded before being rethrown; any other throwable passes up
            // without a record.
            long start = IxnodorTimer.getIxnodorTimeMilli();
            try {
                Response response = call.execute();
                record(start, response, null);
                return response;
            } catch (IOException e) {
                record(start, null, e);
                throw e;
            }
        }

        @Override
        public void enqueue(final Callback responseCallback) {
            final long start = IxnodorTimer.getIxnodorTimeMilli();
            // The caller's callback gets RecordedCall.this rather than the inner call, so it sees
            // the same Call object it enqueued. Record runs before the callback, so the bean is
            // filed before the caller's code reads the response.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    record(start, null, e);
                    responseCallback.onFailure(RecordedCall.this, e);
                }

                @Override
                public void onResponse(Call c, Response response) throws IOException {
                    record(start, response, null);
                    responseCallback.onResponse(RecordedCall.this, response);
                }
            });
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }

        @Override
        public Call clone() {
            // A clone is wrapped again so retries are recorded too; the new wrapper captures the
            // view and event current at clone time.
            return new RecordedCall(call.clone());
        }

        /**
         * response_time runs on the agent clock from the start taken in execute or enqueue, e.g.
         * start 1000 and now 1350 give 350 ms.
         */
        private void record(long start, Response response, IOException error) {
            Request request = call.request();
            String host = request.url().host();
            MRequestBean bean = new MRequestBean();
            bean.setExecute_time(start);
            bean.setResponse_time(IxnodorTimer.getIxnodorTimeMilli() - start);
            bean.setUrl(request.url().toString());
            bean.setDomain(host);
            bean.setHttpMethod(request.method());
            bean.setRequest_id(StringUtil.getUniqueID());
            try {
                // contentLength may throw or return -1 for an unknown length; Math.max turns -1
                // into 0, and an exception leaves send unset.
                if (request.body() != null) {
                    bean.setSend(Math.max(request.body().contentLength(), 0));
                }
            } catch (IOException ignored) {
            }
            // A non-null result is read as the CDN name at index 0 and its CNAME at index 1; hosts
            // without one keep the bean's default CDN fields.
            String[] cdn = ServerCdnWorker.getCdn(host);
            if (cdn != null) {
                bean.setCdnState(1);
                bean.setCdnName(cdn[0]);
                bean.setCdnCname(cdn[1]);
            }
            if (response != null) {
                bean.setHttp_code(response.code());
                // Uses OkHttp's own send and receive timestamps, e.g. sent at 2000 and received at
                // 2120 give 120 ms.
                bean.setFirst_packet_time(response.receivedResponseAtMillis() - response.sentRequestAtMillis());
                bean.setResponseHeaders(response.headers().toString());
                String contentType = response.header("Content-Type");
                bean.setContentType(contentType == null ? "" : contentType);
                // The body is never read, so receive is only the declared length; -1 (unknown,
                // such as chunked) becomes 0.
                if (response.body() != null) {
                    bean.setReceive(Math.max(response.body().contentLength(), 0));
                }
                // Status 400 and above is error type "1" with the status as code, e.g. 404 gives
                // "404"; redirects and other codes below 400 are not errors.
                if (response.code() >= 400) {
                    bean.setIs_error(1);
                    bean.setError_type("1");
                    bean.setError_code(response.code() + "");
                }
            } else if (error != null) {
                // A failure without a response is error type "2": the exception class name is the
                // code, String.valueOf turns a null message into "null", and the full stack is
                // captured through the StringWriter.
                StringWriter stack = new StringWriter();
                error.printStackTrace(new PrintWriter(stack));
                bean.setIs_error(1);
                bean.setError_type("2");
                bean.setError_code(error.getClass().getName());
                bean.setExcs_summary(String.valueOf(error.getMessage()));
                bean.setExceptionStack(stack.toString());
            }
            bean.setTarget_name(viewName);
            bean.setEvent_tag(eventName);
            bean.setEvent_id(eventId);
            bean.setView_id(viewId);
            // getSessionId starts a new session if none is open, so every record has a session id.
            bean.setSession_id(SessionProcessor.getInstance().getSessionId());
            bean.setSession_start(SessionProcessor.getInstance().getSessionStartTime());
            bean.setMem_free(DeviceUtil.getAvailableMemSize());
            bean.setMem_used(DeviceUtil.getCurrAppMemUsed());
            bean.setPacket_loss_rate(PacketLossMonitor.getPacketLoss(host));
            bean.setDelay_time(PacketLossMonitor.getDelay(host));
            DataManager.insert(bean);
        }
    }
}
