/*
 * Describes one HTTP request: URL, server address and domain, CDN details, send and receive
 * counters, phase durations for DNS, TCP and SSL, response and first packet times, error and
 * status codes, captured headers, body and exception text, memory readings, and session and view
 * links. It is filed under request_infos with collect code 4 and log label HTTP Data. execute_time
 * is stamped from IxnodorTimer at construction, doubles as the effective time, and is the only
 * value correctTime rebases. toString writes most fields as stored. It escapes four free-text
 * fields through JsonSpread and reads the user id and event view name at call time.
 */
package com.ixnodor.agent.app.mobile.bean;

import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.JsonSpread;

/**
 * None of the setters validates or copies its argument, so ranges, units and null handling rest
 * with the callers that fill the bean.
 */
public class MRequestBean extends BaseBean {
    public static final String jsonPropName = "request_infos";
    /**
     * String fields start as empty strings, so none reaches toString as null unless a setter is
     * handed null.
     */
    private String url = "";
    private String server_ip = "";
    private int cdnState = 0;
    private String cdnName = "";
    private String cdnCname = "";
    private long send = 0;
    private long receive = 0;
    private String target_name = "";
    private String event_tag = "";
    private long response_time = 0;
    /**
     * Set when the bean is constructed, so it marks creation time unless setExecute_time overrides
     * it; getEffectiveTime and correctTime both work on this field.
     */
    private long execute_time = IxnodorTimer.getIxnodorTimeMilli();
    private long first_packet_time = 0;
    private String domain = "";
    /**
     * is_error is an int flag, while error_type and error_code are strings whose default is the
     * text 0 rather than an empty string.
     */
    private int is_error = 0;
    private String error_type = "0";
    private String error_code = "0";
    private int request_trace = 0;
    private String request_id = "";
    /**
     * Written under http_body without escaping, unlike responseBody, which is escaped before going
     * out under resb.
     */
    private String http_body = "";
    private String httpMethod = "";
    private String ixnodor_request_info = "";
    //dns解析时间
    private float dnsDuration = 0;
    //tcp建链时间
    private float tcpDuration = 0;
    //ssl握手时间
    private float sslDuration = 0;
    //会话id
    private String session_id = "";
    //会话开始时间
    private long session_start = 0;
    //content type
    private String contentType = "";
    //response header内容
    private String responseHeaders = "";
    //异常栈
    private String exceptionStack = "";
    //返回包内容
    private String responseBody = "";
    //内存状态
    private long mem_free = 0;
    /**
     * Paired with mem_free; toString writes the two as m_u and m_f, in the order m_f first.
     */
    private long mem_used = 0;
    //事件id
    private String event_id = "";
    //页面id
    private String view_id = "";
    //http code
    private int http_code = 0;
    /**
     * Escaped with JsonSpread like the full exception stack and written as excs_summary directly
     * after excs.
     */
    private String excs_summary = "";
    //丢包率
    private float packet_loss_rate = 0;
    //延时时间
    private float delay_time = 0;

    public String getExcs_summary() {
        return excs_summary;
    }

    public void setExcs_summary(String excs_summary) {
        this.excs_summary = excs_summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The accessors use camel case while the field and the output key both stay server_ip.
     */
    public String getServerIp() {
        return server_ip;
    }

    public void setServerIp(String server_ip) {
        this.server_ip = server_ip;
    }

    public int getCdnState() {
        return cdnState;
    }

    public void setCdnState(int cdnState) {
        this.cdnState = cdnState;
    }

    public String getCdnName() {
        return cdnName;
    }

    public void setCdnName(String cdnName) {
        this.cdnName = cdnName;
    }

    public String getCdnCname() {
        return cdnCname;
    }

    public void setCdnCname(String cdnCname) {
        this.cdnCname = cdnCname;
    }

    public long getSend() {
        return send;
    }

    public void setSend(long send) {
        this.send = send;
    }

    public long getReceive() {
        return receive;
    }

    public void setReceive(long receive) {
        this.receive = receive;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getEvent_tag() {
        return event_tag;
    }

    public void setEvent_tag(String event_tag) {
        this.event_tag = event_tag;
    }

    public long getResponse_time() {
        return response_time;
    }

    public void setResponse_time(long response_time) {
        this.response_time = response_time;
    }

    public long getExecute_time() {
        return execute_time;
    }

    public void setExecute_time(long execute_time) {
        this.execute_time = execute_time;
    }

    public long getFirst_packet_time() {
        return first_packet_time;
    }

    public void setFirst_packet_time(long first_packet_time) {
        this.first_packet_time = first_packet_time;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getIs_error() {
        return is_error;
    }

    public void setIs_error(int is_error) {
        this.is_error = is_error;
    }

    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public int getRequest_trace() {
        return request_trace;
    }

    public void setRequest_trace(int request_trace) {
        this.request_trace = request_trace;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getHttp_body() {
        return http_body;
    }

    public void setHttp_body(String http_body) {
        this.http_body = http_body;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getIxnodor_request_info() {
        return ixnodor_request_info;
    }

    public void setIxnodor_request_info(String ixnodor_request_info) {
        this.ixnodor_request_info = ixnodor_request_info;
    }

    public float getDnsDuration() {
        return dnsDuration;
    }

    public void setDnsDuration(float dnsDuration) {
        this.dnsDuration = dnsDuration;
    }

    public float getTcpDuration() {
        return tcpDuration;
    }

    public void setTcpDuration(float tcpDuration) {
        this.tcpDuration = tcpDuration;
    }

    public float getSslDuration() {
        return sslDuration;
    }

    public void setSslDuration(float sslDuration) {
        this.sslDuration = sslDuration;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public long getSession_start() {
        return session_start;
    }

    public void setSession_start(long session_start) {
        this.session_start = session_start;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public String getExceptionStack() {
        return exceptionStack;
    }

    public void setExceptionStack(String exceptionStack) {
        this.exceptionStack = exceptionStack;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public long getMem_free() {
        return mem_free;
    }

    public void setMem_free(long mem_free) {
        this.mem_free = mem_free;
    }

    public long getMem_used() {
        return mem_used;
    }

    public void setMem_used(long mem_used) {
        this.mem_used = mem_used;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public int getHttp_code() {
        return http_code;
    }

    public void setHttp_code(int http_code) {
        this.http_code = http_code;
    }

    public float getPacket_loss_rate() {
        return packet_loss_rate;
    }

    public void setPacket_loss_rate(float packet_loss_rate) {
        this.packet_loss_rate = packet_loss_rate;
    }

    public float getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(float delay_time) {
        this.delay_time = delay_time;
    }

    @Override
    public long getEffectiveTime() {
        // Returns execute_time, so after correctTime this is the rebased value, not the raw
        // construction clock reading.
        return execute_time;
    }

    @Override
    public void correctTime(boolean hasBaseTime, long baseServerTime) {
        // Only with a base time: an execute_time of 9,000 and a base of 4,000 leave 5,000. There
        // is no -1 guard as in MInteractionBean. response_time, first_packet_time and
        // session_start are left unchanged.
        if (hasBaseTime) {
            execute_time -= baseServerTime;
        }
    }

    @Override
    public String getBeanProName() {
        return jsonPropName;
    }


    @Override
    public String toString() {
        // Append order fixes key order in the output. Several keys differ from field names
        // (cdnState as cdn_state, httpMethod as http_method, mem_free as m_f), so renaming a field
        // leaves the output alone, while editing a key string changes it.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(parseToStringAndMark("url", url));
        sb.append(parseToStringAndMark("server_ip", server_ip));
        sb.append(parseToStringAndMark("cdn_state", cdnState));
        sb.append(parseToStringAndMark("cdn_name", cdnName));
        sb.append(parseToStringAndMark("cdn_cname", cdnCname));
        sb.append(parseToStringAndMark("target_name", target_name));
        sb.append(parseToStringAndMark("event_tag", event_tag));
        sb.append(parseToStringAndMark("send", send));
        // session_id is written exactly as stored, with no fallback to SessionProcessor as the
        // other beans have, so an unset id goes out as the empty default.
        sb.append(parseToStringAndMark("ses_id", session_id));
        sb.append(parseToStringAndMark("receive", receive));
        sb.append(parseToStringAndMark("response_time", response_time));
        sb.append(parseToStringAndMark("execute_time", execute_time));
        sb.append(parseToStringAndMark("first_packet_time", first_packet_time));
        sb.append(parseToStringAndMark("is_error", is_error));
        sb.append(parseToStringAndMark("http_body", http_body));
        sb.append(parseToStringAndMark("error_type", error_type));
        sb.append(parseToStringAndMark("error_code", error_code));
        // http_code is an int defaulting to 0 and is written separately from the string error_code
        // above it.
        sb.append(parseToStringAndMark("http_code",http_code));
        sb.append(parseToStringAndMark("domain", domain));
        sb.append(parseToStringAndMark("request_trace", request_trace));
        sb.append(parseToStringAndMark("request_id", request_id));
        sb.append(parseToStringAndMark("http_method", httpMethod));
        sb.append(parseToStringAndMark("dns_dur", dnsDuration));
        sb.append(parseToStringAndMark("tcp_dur", tcpDuration));
        sb.append(parseToStringAndMark("ssl_dur", sslDuration));
        sb.append(parseToStringAndMark("m_f", mem_free));
        sb.append(parseToStringAndMark("m_u", mem_used));
        // Taken from ViewManager.getEventViewName at call time, not from target_name, so it can
        // differ from the target_name written earlier.
        sb.append(parseToStringAndMark("event_target_name", ViewManager.getEventViewName()));
        sb.append(parseToStringAndMark("content_type", contentType));
        // Only responseHeaders, exceptionStack, excs_summary and responseBody pass through
        // JsonSpread.escape; url, http_body, ixnodor_request_info and the other strings are
        // appended as stored.
        sb.append(parseToStringAndMark("resh", JsonSpread.escape(responseHeaders)));
        sb.append(parseToStringAndMark("excs", JsonSpread.escape(exceptionStack)));
        sb.append(parseToStringAndMark("excs_summary", JsonSpread.escape(excs_summary)));
        sb.append(parseToStringAndMark("resb", JsonSpread.escape(responseBody)));
        sb.append(parseToStringAndMark("ixnodor_request_info", ixnodor_request_info));
        sb.append(parseToStringAndMark("view_id", view_id));
        // The user id is read live from UserInfoSendWorker, while ses_start below comes from the
        // stored session_start field rather than from SessionProcessor.
        sb.append(parseToStringAndMark("vip_id", UserInfoSendWorker.getUserInfoID()));
        sb.append(parseToStringAndMark("ses_start", session_start));
        // packet_loss_rate and delay_time are floats defaulting to 0 and are written the same way
        // as the dns, tcp and ssl durations.
        sb.append(parseToStringAndMark("packet_loss_rate", packet_loss_rate));
        sb.append(parseToStringAndMark("delay_time", delay_time));
        // event_id is the only key written with parseToString and closes the list just before the
        // brace.
        sb.append(parseToString("event_id", event_id));
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int getCollectType() {
        // Fixed code 4 for every request, independent of is_error, http_code or any other field.
        return 4;
    }

    @Override
    public String getLogMark() {
        // The same label is returned for successful and failed requests, since is_error is not
        // consulted.
        return "HTTP Data";
    }
}
