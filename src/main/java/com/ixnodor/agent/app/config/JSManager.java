/*
 * Holds, as one Java string constant, a JavaScript monitor meant to be evaluated inside a web view
 * page. When run, the script returns at once if window.IxnodorVersion is already set. Otherwise it
 * wraps XMLHttpRequest and fetch to time each request, collects uncaught error events, navigation
 * and resource timing and the load time of images within the first screen height, and records link
 * and element clicks. Reports are serialized to JSON and handed to a page-global jsinterface
 * object. It uses that object's call method when window.Harmony is "1", and otherwise getPageId,
 * ressend, ajaxsend, errsend or send.
 */
package com.ixnodor.agent.app.config;

/**
 * Has no instance state, and only JSString is meant to be read. Inside the script, a page report
 * goes out once on a zero-delay timeout. After that, page reports go out every 3000 ms together
 * with the ajax and error batches, once more on the first beforeunload or unload, and on each
 * visibilitychange to hidden. Resource timing is sent in increments: with 10 entries already
 * reported, a later poll that sees 14 sends only entries 10 to 13, and it sends nothing if the
 * count is unchanged. Ajax batches drop events with no req_url or whose URL contains either
 * reporting path, so the monitor's own uploads are left out.
 */
public class JSManager {

    /**
     * Concatenated into the script and stored in window.IxnodorVersion, whose presence alone
     * stops a second run. Because JSString is built only from literals and this constant, it is a
     * compile-time constant that the compiler copies into every class that reads it, so a change
     * here takes effect in those classes only once they are recompiled.
     */
    private static final String js_version = "1.5.0";

    // Page, ajax, error and click monitoring script injected into web views
    public static final String JSString = "window.cw_web_type=\"Android\"," +
            "function(c){if(!c.IxnodorVersion){c.IxnodorVersion=\"" + js_version + "\";for(var t,n,r,o," +
            "i,a,e,s,d,l,u,m,f,p={SendUrl:\"collector.example/api/v2/browser/page\"," +
            "ajaxUrl:\"collector.example/api/v2/browser/ajax\"},g=c.location.href," +
            "h=c.location.hostname,y=c.location.pathname,H=c.location.host," +
            "v={base:{},events:[]},J={type:\"getpageid\",reset:1}," +
            "_={type:\"getpageid\",reset:0},w=(o=\"cloudwise_wrapper\",i={},r=n=!(t=[])," +
            "{on:function(e,t){i[e]=k(e).concat(t)},listener:k,emit:j," +
            "addEvent:function(e,t,n){c.addEventListener?e.addEventListener(t,n,!1):e.attachEvent(\"on\"+t,n)}," +
            "removeEvent:function(e,t,n){c.addEventListener?e.removeEventListener(t,n,!1):e.detachEvent(\"on\"+t,n)}," +
            "eventsWrapper:I,eventLisenerWrapper:function(e,t,n){for(var r=0,i=t.length;r<i;r++){var o=t[r],a=e[o];A(a)||(e[o]=I(a,o,n))}}," +
            "lenReg:function(e){for(var t=0,n=0;n<e.length;n++)127<e.charCodeAt(n)||94==e.charCodeAt(n)?t+=2:t++;return t}," +
            "getPort:U,getUrlDomainPort:function(e){var t,n,r=80;return r=-1<e.indexOf(\"://\")?-1<(n=e.split(\"://\")[1].split(\"/\")[0]).indexOf(\":\")?(t=n.split(\":\")[0],n.split(\":\")[1]):(t=n,0==e.indexOf(\"https:\")?\"443\":\"80\"):(t=c.location.hostname,U()),{domain:t,port:r}}," +
            "domReady:function(e){n?e.call(c):t.push(e),n||r||(r=!0,c.addEventListener?document.addEventListener(\"DOMContentLoaded\",B,!1):c.attachEvent&&W())}," +
            "processUUID:function(){return\"xxxxxxxx-xxxx-xxxx-yxxx-xxxxxxxxxxxx\".replace(/[xy]/g,function(e){var t=16*Math.random()|0;return(\"x\"==e?t:3&t|8).toString(16)})}}),M=(d=[\"onreadystatechange\",\"onload\",\"onerror\",\"onabort\",\"onloadstart\",\"onloadend\",\"onprogress\",\"ontimeout\"]," +
            "XMLHttpRequest&&(a=XMLHttpRequest,(XMLHttpRequest=function(){var e=new a(arguments);return w.emit(\"new-xhr\",[e])," +
            "e.onreadystatechange=function(){},a.prototype.addEventListener&&(e.addEventListener(\"readystatechange\",function(){" +
            "w.eventLisenerWrapper(this,d,\"-xhr-\")}),w.eventLisenerWrapper(e,[\"addEventListener\",\"removeEventListener\"],\"-xhr-\")," +
            "e.addEventListener(\"loadstart\",function(){},!1)),e}).ixnodor_original=a,XMLHttpRequest.prototype=a.prototype," +
            "w.eventLisenerWrapper(XMLHttpRequest.prototype,[\"open\",\"send\"],\"-xhr-\"),w.on(\"open-xhr-start\",function(e,t){" +
            "w.eventLisenerWrapper(e,d,\"-xhr-\")}),w.on(\"send-xhr-start\",function(e,t){w.eventLisenerWrapper(e,d,\"-xhr-\")})" +
            "),c.fetch&&!(s=c.fetch)[e=\"ixnodor_wrapper\"]&&(c.fetch=function(){var e=Array.prototype.slice.call(arguments)," +
            "i=s.apply(this,e),o=(w.emit(\"fetch-start\",[i,e]),i.then);return i.then=function(){for(var e=Array.prototype.slice.call(arguments)," +
            "t=0,n=e.length;t<n;t++){var r=e[t];\"function\"==typeof r&&(e[t]=function(t){return function(){try{var e=Array.prototype.slice.call(arguments);" +
            "return i.__ixnodor_fetch||w.emit(\"fetch-then-start\",[i,e]),t.apply(this,e)}catch(e){throw e}finally{i.__ixnodor_fetch||w.emit(\"fetch-then-end\",[i])}}}(r))}" +
            "return o.apply(this,e)},i.then(function(){}),i},c.fetch[e]=!0)," +
            "XMLHttpRequest&&(w.on(\"new-xhr\",function(e,t){e.ixnodor_metrics={eve_type:\"ajax\",new_xhr_time:(new Date).getTime()}})," +
            "w.on(\"open-xhr-start\",function(e,t){e.ixnodor_metrics||(e.ixnodor_metrics={eve_type:\"ajax\",new_xhr_time:(new Date).getTime()})," +
            "e.ixnodor_metrics.open_time=(new Date).getTime(),e.ixnodor_metrics.req_url=t[1]," +
            "e.ixnodor_metrics.domain=w.getUrlDomainPort(t[1]).domain,e.ixnodor_metrics.port=w.getUrlDomainPort(t[1]).port," +
            "e.ixnodor_metrics.req_metnod=t[0].toLocaleLowerCase(),e.ixnodor_metrics.is_asyn=t[2]})," +
            "w.on(\"send-xhr-start\",function(e,t){e.ixnodor_metrics.send_time=(new Date).getTime(),e.ixnodor_metrics.req_time=(new Date).getTime(),e.ixnodor_metrics.req_size=P(t[0])})," +
            "w.on(\"onreadystatechange-xhr-start\",function(e,t){e.ixnodor_metrics.onreadystatechange_time=(new Date).getTime(),N(e)})," +
            "w.on(\"onreadystatechange-xhr-end\",function(e,t){D(e)})," +
            "w.on(\"onload-xhr-start\",function(e,t){e.ixnodor_metrics.onreadystatechange_time=(new Date).getTime(),N(e)})," +
            "w.on(\"onload-xhr-end\",function(e,t){D(e)})," +
            "w.on(\"addEventListener-xhr-start\",function(e,t){var n=t[1];\"function\"==typeof n&&(t[1]=n.ixnodor_wrapped||w.eventsWrapper(n,\"eventListener-xhr-fn-\"))})," +
            "w.on(\"removeEventListener-xhr-start\",function(e,t){var n=t[1].ixnodor_wrapped;n&&(t[1]=n)})," +
            "w.on(\"eventListener-xhr-fn-start\",function(e,t){t=t[0];\"readystatechange\"!=t.type&&\"load\"!=t.type||N(e)})," +
            "w.on(\"eventListener-xhr-fn-end\",function(e,t){t=t[0];\"readystatechange\"!=t.type&&\"load\"!=t.type||D(e)}))," +
            "c.fetch&&(w.on(\"fetch-start\",function(e,t){e.ixnodor_metrics={eve_type:\"ajax\",is_asyn:!0,req_metnod:\"get\",req_time:(new Date).getTime(),req_size:0,timeout:0}," +
            "\"string\"==typeof t[0]?(e.ixnodor_metrics.req_url=t[0],e.ixnodor_metrics.domain=w.getUrlDomainPort(t[0]).domain,e.ixnodor_metrics.port=w.getUrlDomainPort(t[0]).port):t[0]instanceof Request&&(e.ixnodor_metrics.req_url=t[0].url," +
            "e.ixnodor_metrics.domain=w.getUrlDomainPort(t[0].url).domain,e.ixnodor_metrics.port=w.getUrlDomainPort(t[0].url).port," +
            "e.ixnodor_metrics.req_metnod=t[0].method.toLocaleLowerCase()),1<t.length&&(e.ixnodor_metrics.req_size=P(t[1].body),t[1].method)" +
            "&&(e.ixnodor_metrics.req_metnod=t[1].method.toLocaleLowerCase())})," +
            "w.on(\"fetch-then-start\",function(t,e){e[0]instanceof Response&&(e=e[0].clone(),t.ixnodor_metrics.rep_code=e.status,t.ixnodor_metrics.code_text=e.statusText," +
            "t.ixnodor_metrics.is_err=e.status<400?0:1,e.blob().then(function(e){t.ixnodor_metrics.rep_size=e.size||0," +
            "t.__ixnodor_fetch&&v.events.push(t.ixnodor_metrics),t.__ixnodor_fetch=!0}),t.ixnodor_metrics.res_time=t.ixnodor_metrics.cb_start_time=t.ixnodor_metrics.lastbyte_time=t.ixnodor_metrics.firstbyte_time=(new Date).getTime())})," +
            "w.on(\"fetch-then-end\",function(e){e.ixnodor_metrics.cb_end_time=(new Date).getTime(),e.__ixnodor_fetch&&v.events.push(e.ixnodor_metrics),e.__ixnodor_fetch=!0}))," +
            "l=[],c.addEventListener&&c.addEventListener(\"error\",function(e){!function(e,t,n,r){\"object\"!=typeof e&&(e={timeStamp:(new Date).getTime(),message:arguments[0],filename:t||\"\",lineno:n||0,colno:r||0});var i={};i.time=(new Date).getTime()," +
            "i.url=e.filename,i.msg=e.message,i.line=e.lineno,i.column=e.colno,e.error?(i.type=e.error.name||e.type," +
            "i.stack=e.error.stack):(-1<i.msg.indexOf(\"Uncaught \")?i.stack=i.msg.split(\"Uncaught \")[1]+\" at \"+i.url+\":\"+i.line+\":\"+i.column:i.stack=i.msg+\" at \"+i.url+\":\"+i.line+\":\"+i.column," +
            "i.type=i.stack.slice(0,i.stack.indexOf(\":\"))),-1<i.type.toLowerCase().indexOf(\"script error\")&&(i.type=\"ScriptError\"),l.push(i)}(e)},!1),{getError:function(){return l.splice(0,l.length)}}),E={cacheResourceTimingLength:0," +
            "getNavigationTiming:function(){return c.performance&&c.performance.timing?{navigationStart:(e=c.performance.timing).navigationStart,redirectStart:e.redirectStart," +
            "redirectEnd:e.redirectEnd,fetchStart:e.fetchStart,domainLookupStart:e.domainLookupStart,domainLookupEnd:e.domainLookupEnd," +
            "connectStart:e.connectStart," +
            "secureConnectionStart:e.secureConnectionStart||e.connectEnd-e.secureConnectionStart,connectEnd:e.connectEnd," +
            "requestStart:e.requestStart," +
            "responseStart:e.responseStart,responseEnd:e.responseEnd,unloadEventStart:e.unloadEventStart," +
            "unloadEventEnd:e.unloadEventEnd,domLoading:e.domLoading,domInteractive:e.domInteractive," +
            "domContentLoadedEventStart:e.domContentLoadedEventStart,domContentLoadedEventEnd:e.domContentLoadedEventEnd," +
            "domComplete:e.domComplete,loadEventStart:e.loadEventStart,loadEventEnd:e.loadEventEnd,pageTime:(new Date).getTime()}:{};var e}," +
            "getResourceTiming:function(){var e=function(){if(!c.performance||!c.performance.getEntriesByType)return[];for(var e=c.performance.getEntriesByType(\"resource\")," +
            "t=[],n=0;n<e.length;n++){var r=e[n].secureConnectionStart||e[n].connectEnd-e[n].secureConnectionStart,r={connectEnd:e[n].connectEnd," +
            "connectStart:e[n].connectStart,domainLookupEnd:e[n].domainLookupEnd,domainLookupStart:e[n].domainLookupStart," +
            "duration:e[n].duration,entryType:e[n].entryType,fetchStart:e[n].fetchStart,initiatorType:e[n].initiatorType," +
            "name:e[n].name,redirectEnd:e[n].redirectEnd,redirectStart:e[n].redirectStart,requestStart:e[n].requestStart," +
            "responseEnd:e[n].responseEnd,responseStart:e[n].responseStart,secureConnectionStart:r,startTime:e[n].startTime};" +
            "t.push(r)}return t}(),t=e.length;return e.length!=this.cacheResourceTimingLength?(e=e.slice(this.cacheResourceTimingLength,t)," +
            "this.cacheResourceTimingLength=t,e):[]}},x=(u=document.documentElement.clientWidth,m=document.documentElement.clientHeight," +
            "f=0,document.addEventListener(\"DOMContentLoaded\",function(){for(var e=document.getElementsByTagName(\"img\"),t=0;t<e.length;t++){var n=e[t];" +
            "n.addEventListener?n.complete||n.addEventListener(\"load\",q,!1):n.attachEvent&&n.attachEvent(\"onreadystatechange\",function(){" +
            "\"complete\"==n.readyState&&q.call(n)})}}),{getInfo:function(){return{height:m,width:u,time:f}}}),L=(c.cloudwiseStartPageMonitor=function(){" +
            "if(c.IxnodorPageMonitorStart)return!1;function e(){if(0<(t=E.getResourceTiming()).length){var e," +
            "t={type:\"ixnodor_monitor\",payload:{url:g,page_id:\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(_)):jsinterface.getPageId(0),domain:h,port:w.getPort(),uri:y," +
            "navigationTiming:{},resourceTiming:t,error_list:[]}};try{cloudwise&&(e=cloudwise.split(\":\"),t.payload.trace_id=e[5])}catch(e){}" +
            "R(t)}}c.IxnodorPageMonitorStart=!0,\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(J)):jsinterface.getPageId(1);var n=x.getInfo()," +
            "t=(setTimeout(function(){var e,t={type:\"ixnodor_monitor\",payload:{url:g,domain:h,port:w.getPort(),enterTime:+new Date," +
            "page_id:\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(_)):jsinterface.getPageId(0),uri:y,navigationTiming:E.getNavigationTiming()," +
            "resourceTiming:E.getResourceTiming(),error_list:[],sc_time:n.time,sc_width:n.width,sc_height:n.height}};try{ixnodor&&" +
            "(e=ixnodor.split(\":\"),t.payload.trace_id=e[5])}catch(e){}R(t)},0),c.setInterval(function(){e(),z(),X()},3e3),!0);function r(){t&&(t=!1,e(),z(),X())" +
            "}w.addEvent(c,\"beforeunload\",r),w.addEvent(c,\"unload\",r)},c.cloudwiseStartPageMonitor()," +
            "w.addEvent(c,\"visibilitychange\",function(){var e,t;document.hidden&&(e=x.getInfo()," +
            "e={type:\"ixnodor_monitor\",payload:{url:g,domain:h,port:w.getPort(),exitTime:+new Date," +
            "page_id:\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(_)):jsinterface.getPageId(0),uri:y,navigationTiming:E.getNavigationTiming()," +
            "resourceTiming:E.getResourceTiming(),error_list:[],sc_time:e.time,sc_width:e.width,sc_height:e.height}});try{ixnodor&&" +
            "(t=cloudwise.split(\":\"),e.payload.trace_id=t[5])}catch(e){}R(e)}),0),S=!1,T=[\"iPad\",\"iPhone\",\"iPod\"];" +
            "L<T.length;L++)if(0<=navigator.platform.indexOf(T[L])){S=!0;break}var b=/(iPhone|iPod|iPad).*AppleWebKit(?!.*Safari)/i.test(navigator.userAgent)," +
            "C=-1<navigator.userAgent.toLowerCase().indexOf(\"android\"),O={listeners:{},dispatcher:null,messageCount:0,on:function(e,t){" +
            "(!this.listeners.hasOwnProperty(e)||!this.listeners[e]instanceof Array)&&(this.listeners[e]=[]),this.listeners[e].push(t)}," +
            "off:function(e){(!this.listeners.hasOwnProperty(e)||!this.listeners[e]instanceof Array)&&(this.listeners[e]=[])," +
            "this.listeners[e]=[]}," +
            "send:function(e,t,n){t instanceof Function&&(n=t,t=null),n=n||function(){};e=this.createEnvelope(this.messageCount,e,t=t||{});" +
            "this.dispatcher.send(e,n),this.messageCount+=1}," +
            "trigger:function(e,t,n){function r(){(a+=1)>=o.length&&i.dispatcher.sendCallback(t)}" +
            "for(var i=this,o=this.listeners[e]||[],a=0,c=0;c<o.length;c++){var s=o[c];s.length<=1?(s(n),r()):s(n,r)}}," +
            "triggerCallback:function(e){this.dispatcher.triggerCallback(e)}," +
            "createEnvelope:function(e,t,n){return{id:e,type:t,host:H,payload:n}}};" +
            "O.dispatcher=S&&b||C?{callbacks:{},send:function(e,t){this.dispatchMessage(\"event\",e,t)}," +
            "sendCallback:function(e){e=O.createEnvelope(e);this.dispatchMessage(\"callback\",e,function(){})}," +
            "triggerCallback:function(e){var t=this;setTimeout(function(){t.callbacks[e]&&t.callbacks[e]()},0)}," +
            "dispatchMessage:function(e,t,n){var r,i=this;this.callbacks[t.id]=function(){n(),delete i.callbacks[t.id]}," +
            "b?(e=\"cloudwise://\"+e+\"/\"+t.id+\"?\"+encodeURIComponent(JSON.stringify(t)),(r=document.createElement(\"iframe\")).setAttribute(\"src\",e)," +
            "document.documentElement.appendChild(r),r.parentNode.removeChild(r)):C&&(\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(t)):jsinterface.send(JSON.stringify(t)))}" +
            "}:{send:function(e,t){t()}," +
            "triggerCallback:function(){}," +
            "sendCallback:function(){}},c.Ixnodor=O,c.IxnodorAddEvent=function(){" +
            "if(c.IxnodorEventStart)return!1;c.IxnodorEventStart=!0;" +
            "for(var e,t,n,r=document.getElementsByTagName(\"a\"),i=0,o=r.length;i<o;i++)e=r[i],t=\"click\",n=function(e){" +
            "var t=this.innerText,n=this.href;t&&(t=t.replace(/<.*[^>]*>/g,\"\"),O.send(\"onclick\",{linkText:t.replace(/[\\r\\n]/g,\"\"),linkUrl:n,url:c.location.href,page_id:\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(_)):jsinterface.getPageId(0)}))}," +
            "e.addEventListener?e.addEventListener(t,n,!1):e.attachEvent&&e.attachEvent(\"on\"+t,n);function a(e){var r=!1;return function e(t){var n;" +
            "t&&t.nodeName&&(\"body\"!=(n=t.nodeName.toLocaleLowerCase())&&\"a\"!=n&&e(t.parentNode),\"a\"==n)&&(r=!0)}(e.parentNode),r}" +
            "c.onclick=function(e){var t,e=e.target;a(e)||\"a\"==e.nodeName.toLocaleLowerCase()||(" +
            "t=e.innerHTML,(t=\"input\"==e.nodeName.toLocaleLowerCase()?(/^(button|submit|reset)$/i.test(e.type)?e.value:\"\"):t)?t=t.replace(/<.*[^>]*>/g,\"\"):\"img\"==e.tagName.toLocaleLowerCase()&&(t=e.alt||\"\"),t&&" +
            "O.send(\"onclick\",{linkText:t.replace(/[\\r\\n]/g,\"\"),linkUrl:\"\",url:c.location.href,page_id:\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(_)):jsinterface.getPageId(0)}))}}," +
            "c.IxnodorAddEvent()}function A(e){return!e||\"function\"!=typeof e||!e.apply||e[o]}function k(e){return null!=e?i[e]||[]:i}function j(e,t){for(var n=k(e)," +
            "r=n.length,i=0;i<r;i++)\"function\"==typeof n[i]&&n[i].apply(this,t)}function I(n,r,i){function e(){try{" +
            "var e=this,t=Array.prototype.slice.call(arguments);return j(r+(i||\"\")+\"start\",[e,t]),n.apply(e,t)}catch(e){throw e}finally{j(r+(i||\"\")+\"end\",[e,t])}}" +
            "return A(n)?n:(function(n,e){if(Object.defineProperty&&Object.keys)try{return Object.keys(n).forEach(function(t){Object.defineProperty(e,t,{get:function(){return n[t]}," +
            "set:function(e){return n[t]=e}})})}catch(e){}for(var t in n)Object.prototype.hasOwnProperty.call(n,t)&&(e[t]=n[t])}(n,e),e[o]=!0,n.ixnodor_wrapped=e)}" +
            "function U(){var e=80;return\"\"!=c.location.port?e=c.location.port:\"https:\"===c.location.protocol&&(e=\"443\"),e}" +
            "function W(){try{document.documentElement.doScroll(\"left\")}catch(e){return setTimeout(W,20)}B()}" +
            "function B(){if(!n){n=!0;for(var e=0;e<t.length;e++)t[e].call(c);t=[]}}function P(e){if(\"string\"==typeof e)return w.lenReg(e);" +
            "if(\"undefined\"!=typeof ArrayBuffer&&e instanceof ArrayBuffer&&e.byteLength)return e.byteLength;" +
            "if(\"undefined\"!=typeof Blob&&e instanceof Blob&&e.size)return e.size;try{return w.lenReg(JSON.stringify(e))" +
            "}catch(e){}return 0}function N(e){3!=e.readyState&&1!=e.readyState||(e.ixnodor_metrics.firstbyte_time=(new Date).getTime())," +
            "4==e.readyState&&e.ixnodor_metrics&&(e.ixnodor_metrics.res_time=e.ixnodor_metrics.cb_start_time=e.ixnodor_metrics.lastbyte_time=(new Date).getTime()," +
            "e.ixnodor_metrics.rep_code=e.status,e.ixnodor_metrics.code_text=e.statusText," +
            "e.ixnodor_metrics.rep_size=function(e){var t=\"\";switch(e.responseType){case\"arraybuffer\":case\"blob\":t=e.response;break;default:try{t=e.hasOwnProperty(\"responseText\")?e.responseText:e.response}catch(e){}}" +
            "return P(t)}(e),e.ixnodor_metrics.timeout=e.timeout,e.ixnodor_metrics.is_err=e.status<400?0:1)}" +
            "function D(e){if(4==e.readyState){try{var t,n=e.getResponseHeader(\"Ixnodor\");n&&" +
            "(t=n.split(\":\"),e.cloudwise_metrics.trace_id=t[5])}catch(e){}" +
            "e.ixnodor_metrics&&(e.ixnodor_metrics.cb_end_time=(new Date).getTime(),v.events.push(e.ixnodor_metrics)," +
            "e.ixnodor_metrics={})}}function z(){if(0!=v.events.length){" +
            "for(var e=[],t=0,n=v.events.length;t<n;t++){var r=v.events[t];" +
            "c.CWRUMCONFIG;r.req_url&&r.req_url.indexOf(p.SendUrl)<0&&r.req_url.indexOf(p.ajaxUrl)<0&&e.push(r)}" +
            "var i={type:\"ixnodor_monitor_ajax\",payload:{url:g,page_id:\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(_)):jsinterface.getPageId(0),domain:h,port:w.getPort(),uri:y,events:e.splice(0,e.length)}};" +
            "v.events=[],\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(i)):jsinterface.ajaxsend(JSON.stringify(i))}}" +
            "function X(){var e=M.getError();if(0<e.length){" +
            "var t,e={type:\"ixnodor_monitor\",payload:{url:g,page_id:\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(_)):jsinterface.getPageId(0),domain:h,port:w.getPort(),uri:y," +
            "navigationTiming:{},resourceTiming:[],error_list:e}};try{cloudwise&&(t=cloudwise.split(\":\"),e.payload.trace_id=t[5])}catch(e){}" +
            "\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(e)):jsinterface.errsend(JSON.stringify(e))}}" +
            "function q(){this.removeEventListener?this.removeEventListener(\"load\",q,!1):this.attachEvent&&this.detachEvent(\"onreadystatechange\",q);" +
            "var e=+new Date;(function(e){var t=0,t=c.pageYOffset||document.documentElement.scrollTop;try{t+=e.getBoundingClientRect().top}" +
            "catch(e){}finally{return t}})(this)<m&&(f=f<e?e:f)}function R(e){" +
            "\"1\"==c.Harmony?c.jsinterface.call(JSON.stringify(e)):jsinterface.ressend(JSON.stringify(e))}}(this);";
}
