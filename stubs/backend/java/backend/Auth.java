/*
 * Stand-in for the insurer's app server (see Backend): logins, sessions and their refresh, the
 * captchas and SMS codes it issues and then checks, and the account changes.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Auth {
    private Auth() {
    }

    /**
     * The key/IV pairs the app encrypts request fields with (AES/CBC, Base64): LoginActivity's
     * for account/login and account/newLogin, Yzyh2Activity's for shouldKnow/selectAll. The same
     * literals as in those files; they change together.
     */
    static final String[][] KEYS = {{"REPLACE_WITH_KEY", "REPLACE_WITH_IV_"}, {"YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"}};
    static final long CODE_TTL = 5 * 60 * 1000;
    static final int MAX_FAILURES = 5;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The field decrypted with the first key pair that opens it, or the value as sent. */
    static String plain(String value) {
        if (value == null || value.isEmpty()) return "";
        for (String[] k : KEYS) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k[0].getBytes(StandardCharsets.UTF_8), "AES"),
                        new IvParameterSpec(k[1].getBytes(StandardCharsets.UTF_8)));
                byte[] out = c.doFinal(Base64.getDecoder().decode(value));
                String text = new String(out, StandardCharsets.UTF_8);
                if (!text.isEmpty() && !text.contains("\uFFFD")) return text;
            } catch (Exception ignored) {
                // not encrypted with this pair
            }
        }
        return value;
    }

    // ---------------------------------------------------------------- login

    static Object login(Req r) {
        JSONObject a = Backend.store.agent(plain(r.p("agentCode")));
        if (a == null || "Y".equals(a.getString("saleChannel"))) return Env.fail("accountOrPasswordError", "账号或密码错误");
        if ("N".equals(a.getString("saleChannel"))) return Env.fail("loginNotAllowed", "内勤人员请使用内勤登录");
        return passwordLogin(r, a, null);
    }

    static Object newLogin(Req r) {
        String[] c = Backend.store.captchas.remove(r.p("key"));
        if (c == null || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL) {
            return Env.fail("VER_CODE_EXPIRED", "校验码过期");
        }
        if (!c[0].equalsIgnoreCase(r.p("smsCode").trim())) return Env.fail("CHECK_CODE_ERROR", "校验码错误");
        JSONObject a = Backend.store.agent(plain(r.p("agentCode")));
        if (a == null) return Env.fail("accountOrPasswordError", "账号或密码错误");
        if (!"N".equals(a.getString("saleChannel"))
                || a.getJSONArray("nqChannels") == null || !a.getJSONArray("nqChannels").contains(r.p("nqChannel"))) {
            return Env.fail("loginNotAllowed", "当前账号不允许登录该渠道");
        }
        return passwordLogin(r, a, r.p("nqChannel"));
    }

    static Object visitorLogin(Req r) {
        JSONObject a = Backend.store.visitorByPhone(plain(r.p("agentCode")).trim());
        if (a == null) return Env.fail("AccountNotRegiste", "账号未注册");
        return passwordLogin(r, a, null);
    }

    private static Object passwordLogin(Req r, JSONObject a, String nqChannel) {
        Store store = Backend.store;
        String code = a.getString("agentCode");
        Long until = store.lockedUntil.get(code);
        if (until != null && until > System.currentTimeMillis()) return Env.fail("AccountRestrict", "账号已锁定，请5分钟后重试");
        if (a.getBooleanValue("disabled")) return Env.fail("AccountInvalid", "账号无效");
        if (!a.getString("password").equals(plain(r.p("pwd")))) {
            int n = store.failures.merge(code, 1, Integer::sum);
            if (n >= MAX_FAILURES) {
                store.failures.remove(code);
                store.lockedUntil.put(code, System.currentTimeMillis() + CODE_TTL);
                return Env.fail("AccountRestrict", "账号已锁定，请5分钟后重试");
            }
            return Env.fail("WrongPassword", "密码错误，还可尝试" + (MAX_FAILURES - n) + "次");
        }
        store.failures.remove(code);
        if (a.getBooleanValue("passwordExpired")) return Env.fail("passwordExpired", "密码已过期，请修改密码");
        Store.Session s = store.open(a, r.p("deviceId"), nqChannel);
        if (nqChannel != null) a.put("nqChannel", nqChannel);
        return Env.okMsg(loginData(a, s), "登录成功");
    }

    /** LoginBean.data: the session and the agent's profile. */
    static JSONObject loginData(JSONObject a, Store.Session s) {
        JSONObject d = new JSONObject(true);
        d.put("session", s.id);
        d.put("refreshToken", s.refreshToken);
        d.put("expireTS", s.expiresAt);
        for (String k : new String[]{"agentCode", "name", "mobile", "agentJob", "avatar", "modellist", "saleChannel",
                "organCode", "company", "channelName", "gradeName", "isCX", "qrCode"}) {
            d.put(k, a.get(k));
        }
        return d;
    }

    static Object refreshSession(Req r) {
        Store store = Backend.store;
        Store.Session old = store.byRefreshToken(r.p("agentCode"), r.p("refreshToken"));
        if (old == null) return Env.fail("RefreshTokenExpire", "请重新登录");
        JSONObject a = store.agent(old.agentCode);
        if (a == null || a.getBooleanValue("disabled")) return Env.fail("AccountInvalid", "账号无效");
        if (a.getBooleanValue("passwordExpired")) return Env.fail("PasswordTheOverdue", "密码已过期，请重置密码");
        store.sessions.remove(old.id);
        Store.Session s = store.open(a, r.has("deviceId") ? r.p("deviceId") : old.deviceId, old.nqChannel);
        s.refreshToken = old.refreshToken;
        JSONObject d = new JSONObject(true);
        d.put("session", s.id);
        d.put("expireTS", s.expiresAt);
        d.put("qrCode", a.get("qrCode"));
        d.put("isCX", a.get("isCX"));
        return Env.ok(d);
    }

    static Object moduleList(Req r) {
        return Env.ok(Routes.obj("modellist", r.agent.get("modellist")));
    }

    static Object quit(Req r) {
        Backend.store.sessions.remove(r.sess.id);
        return Env.okMsg(null, "退出成功");
    }

    static Object logoff(Req r) {
        r.agent.put("disabled", true);
        Backend.store.close(r.agent.getString("agentCode"));
        return Env.okMsg(null, "注销成功");
    }

    static Object switchChannel(Req r) {
        String ch = r.p("nqChannel");
        if (!"N".equals(r.agent.getString("saleChannel")) || r.agent.getJSONArray("nqChannels") == null
                || !r.agent.getJSONArray("nqChannels").contains(ch)) {
            return Env.fail("loginNotAllowed", "当前账号不允许切换到该渠道");
        }
        r.sess.nqChannel = ch;
        r.agent.put("nqChannel", ch);
        return Env.okMsg(ch, "切换成功");
    }

    static Object myInfo(Req r) {
        JSONObject d = Store.copy(r.agent);
        d.remove("password");
        return Env.ok(d);
    }

    static Object savePic(Req r) {
        String key = r.p("key");
        if (key.isEmpty()) return Env.fail("InvalidParam", "请求无效");
        r.agent.put("avatar", key.startsWith("http") || key.startsWith("{base}") ? key : "{base}files/" + key);
        return Env.okMsg(null, "保存成功");
    }

    // ---------------------------------------------------------------- captcha and SMS codes

    static Object randomImage(Req r) {
        String key = r.p("key");
        if (key.isEmpty()) return Env.fail("InvalidParam", "请求无效");
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        Backend.store.captchas.put(key, new String[]{code.toString(), String.valueOf(System.currentTimeMillis())});
        return Env.ok(code.toString());
    }

    /** The arithmetic picture shown before an SMS code is sent; its answer is kept under the request's value. */
    static Object arithmeticCode(Req r) throws Exception {
        int a = 1 + RANDOM.nextInt(9);
        int b = 1 + RANDOM.nextInt(9);
        Backend.store.captchas.put("arith:" + r.p("arithmeticCode"),
                new String[]{String.valueOf(a + b), String.valueOf(System.currentTimeMillis())});
        return Files.png(Files.text(a + " + " + b + " = ?"));
    }

    static Object getSmsCodeNew(Req r) {
        String[] c = Backend.store.captchas.remove("arith:" + r.p("agentCode"));
        if (c == null || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL
                || !c[0].equals(r.p("arithmeticCode").trim())) {
            return Env.fail("arithmeticCodeError", "验证码失效或验证码错误");
        }
        return getSmsCode(r);
    }

    static Object getSmsCode(Req r) {
        String name = plain(r.p("agentCode")).trim();
        if (name.isEmpty()) return Env.fail("InvalidParam", "参数无效");
        JSONObject a = Backend.store.account(name);
        String phone;
        if (a != null) {
            phone = a.getString("mobile");
            if (phone == null || phone.isEmpty()) return Env.fail("AgentPhoneNotFound", "未找到账号对应手机号");
        } else if (name.matches("1\\d{10}")) {
            phone = name;                           // a visitor registering this phone
        } else {
            return Env.fail("AccountNotFound", "账号不存在");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Backend.store.smsCodes.put(name, new String[]{code, String.valueOf(System.currentTimeMillis())});
        return Env.okMsg(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4), "验证码已发送");
    }

    static Object check(Req r) {
        String name = plain(r.p("agentCode")).trim();
        if (name.isEmpty()) return Env.fail("InvalidParam", "参数无效");
        JSONObject a = Backend.store.agent(name);
        if (a == null || "Y".equals(a.getString("saleChannel"))) return Env.fail("AccountNotFound", "账号不存在");
        if (a.getBooleanValue("disabled")) return Env.fail("AccountInvalid", "账号无效");
        if (a.getString("mobile") == null || a.getString("mobile").isEmpty()) {
            return Env.fail("AgentPhoneNotFound", "未找到账号对应手机号");
        }
        return Env.ok(null);
    }

    /** type "0": a phone to register (must be new); type "1": a visitor's phone (must exist). */
    static Object checkVisitorAccount(Req r) {
        String phone = plain(r.p("agentCode")).trim();
        if (!phone.matches("1\\d{10}")) return Env.fail("InvalidParam", "手机号格式错误");
        JSONObject v = Backend.store.visitorByPhone(phone);
        if ("0".equals(r.p("type")) && v != null) return Env.fail("AccountIsLogined", "账号已存在");
        if (!"0".equals(r.p("type")) && v == null) return Env.fail("AccountNotRegiste", "账号未注册");
        return Env.ok(null);
    }

    /**
     * Checks the SMS code; with newPwd also sets the password (or registers the visitor whose
     * phone it is), without it (or with flag=logoff) only confirms the code.
     */
    static Object reset(Req r) {
        Store store = Backend.store;
        String name = plain(r.p("agentCode")).trim();
        if (name.isEmpty()) return Env.fail("InvalidParam", "参数无效");
        String[] c = store.smsCodes.get(name);
        if (c == null || !c[0].equals(r.p("smsCode").trim())) return Env.fail("SmsCodeError", "验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL) return Env.fail("SmsCodeExpired", "验证码过期");
        String pwd = plain(r.p("newPwd"));
        if (pwd.isEmpty() || "logoff".equals(r.p("flag"))) return Env.ok(null);
        if (!pwd.matches("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).{9,20}")) {
            return Env.fail("PwdNotMatched", "密码应为9-20位，必须包含数字、大写字母、小写字母和特殊字符");
        }
        JSONObject a = store.account(name);
        if (a == null) {
            a = new JSONObject(true);
            a.put("agentCode", store.newId("V"));
            a.put("name", "访客" + name.substring(7));
            a.put("mobile", name);
            a.put("saleChannel", "Y");
            a.put("agentJob", "访客");
            a.put("modellist", new com.alibaba.fastjson.JSONArray());
            store.coll("agents").add(a);
        }
        a.put("password", pwd);
        a.put("passwordExpired", false);
        a.put("passwordChangedDate", Store.today());
        store.smsCodes.remove(name);
        store.lockedUntil.remove(a.getString("agentCode"));
        return Env.okMsg(null, "密码设置成功");
    }

    static Object visitorBindAgent(Req r) {
        JSONObject v = Backend.store.visitorByPhone(r.p("visitorAccount").trim());
        if (v == null) return Env.fail("AccountNotRegiste", "账号未注册");
        JSONObject a = Backend.store.agent(r.p("agentCode").trim());
        if (a == null || "Y".equals(a.getString("saleChannel"))) return Env.fail("AccountNotFound", "代理人工号不存在");
        v.put("bindAgentCode", a.getString("agentCode"));
        return Env.okMsg(null, "关联代理人成功");
    }
}
