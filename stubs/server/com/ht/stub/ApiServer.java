// Stand-in for the app's backend: a small in-memory REST server doing what /work/shared/api.md describes.
package com.ht.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend the app talks to, kept in memory and seeded from seed.json beside this class.
 * Replies use the app's shapes: {code:200,msg,data}, {code:200,msg,rows,total}, the login/upload flat
 * object, and a bare array for getPatientInfos. Business errors are HTTP 200 with {code:500,msg}.
 * getCode stands in for the SMS service: the code is printed to the log.
 */
public class ApiServer {

    private static final String[] PATIENT_KEYS = {"doctorid", "name", "tel", "sex", "age", "height", "weight",
            "marital", "nation", "idcard", "addr", "ybcard", "base", "allerg", "diseases", "icon"};
    private static final String[] DOCTOR_KEYS = {"name", "tel", "jobtitle", "background", "experience", "icon"};
    private static final String[] DRUG_KEYS = {"patientid", "name", "category", "number", "unit", "fxyPl",
            "startdate", "duration", "drugsum", "isnext", "indication", "content", "icon"};
    private static final String[] FILE_KEYS = {"userid", "filename", "memo", "name", "insertdate"};
    private static final Pattern BY_ID = Pattern.compile(
            "drugs/(patient|patient/del|doctor|drug|drug/del|files|files/del|content)/(\\d+)");
    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, JSONObject> doctors = new TreeMap<>();
    private final TreeMap<Integer, JSONObject> patients = new TreeMap<>();
    private final TreeMap<Integer, JSONObject> drugs = new TreeMap<>();
    private final Map<Integer, JSONObject> files = new TreeMap<>();
    private final Map<Integer, JSONObject> leaflets = new TreeMap<>();
    private final Map<Integer, JSONObject> articles = new TreeMap<>();
    private final Map<String, String> codes = new HashMap<>();       // tel -> code not used yet
    private final Map<String, String> lastCodes = new HashMap<>();   // tel -> last code issued
    private final Map<String, String> tokens = new HashMap<>();      // token -> tel
    private final Map<String, String> identifiers = new HashMap<>(); // tel -> push identifier
    private final Map<String, byte[]> uploads = new HashMap<>();     // path -> file
    private int nextPatientId;
    private int nextDrugId;
    private int nextFileId = 1;

    private ApiServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 picks a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        log("listening on http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code issued for the phone (what the SMS would carry), or null. */
    public synchronized String lastCode(String tel) {
        return lastCodes.get(tel);
    }

    /** Manual run: the port comes from -Dstub.port, the first argument, or 8080. */
    public static void main(String[] args) throws IOException {
        String port = System.getProperty("stub.port", args.length > 0 ? args[0] : "8080");
        start(Integer.parseInt(port));
    }

    // ---------------------------------------------------------------------------------- seed

    private void seed() throws IOException {
        JSONObject seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found beside " + ApiServer.class.getName());
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (JSONObject d : seed.getJSONArray("doctors").toJavaList(JSONObject.class)) {
            doctors.put(d.getInteger("id"), d);
        }
        for (JSONObject p : seed.getJSONArray("patients").toJavaList(JSONObject.class)) {
            patients.put(p.getInteger("id"), p);
        }
        for (JSONObject r : seed.getJSONArray("reminders").toJavaList(JSONObject.class)) {
            Integer days = (Integer) r.remove("startdaysago");
            if (days != null) r.put("startdate", LocalDate.now().minusDays(days).toString());
            drugs.put(r.getInteger("id"), r);
        }
        for (JSONObject l : seed.getJSONArray("leaflets").toJavaList(JSONObject.class)) {
            leaflets.put(l.getInteger("id"), l);
        }
        for (JSONObject a : seed.getJSONArray("articles").toJavaList(JSONObject.class)) {
            articles.put(a.getInteger("id"), a);
        }
        nextPatientId = patients.isEmpty() ? 1 : patients.lastKey() + 1;
        nextDrugId = drugs.isEmpty() ? 1 : drugs.lastKey() + 1;
        for (JSONObject r : drugs.values()) {
            r.put("tbTimes", times(r.getInteger("id"), r.getJSONArray("tbTimes")));
        }
    }

    // ------------------------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        int status = 200;
        Object reply;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if ("GET".equals(method) && path.startsWith("profile/upload/")) {
                serveUpload(ex, "/" + path);
                return;
            }
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(new String(raw, StandardCharsets.UTF_8)));
            }
            JSONObject body = new JSONObject();
            if (type.contains("json") && raw.length > 0) {
                body = JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
            }
            synchronized (this) {
                if (type.startsWith("multipart/form-data")) {
                    reply = "drugs/patient/upload".equals(path) ? upload(raw, type) : null;
                } else {
                    reply = route(method, path, params, body, ex.getRequestHeaders().getFirst("token"));
                }
            }
            if (reply == null) {
                status = 404;
                reply = result(404, "接口不存在");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = result(500, "服务器内部错误");
        }
        log(method + " " + path + " -> " + status);
        send(ex, status, "application/json;charset=UTF-8", JSON.toJSONBytes(reply));
    }

    private Object route(String method, String path, Map<String, String> q, JSONObject body, String token) {
        Matcher m = BY_ID.matcher(path);
        if ("GET".equals(method) && m.matches()) {
            int id = Integer.parseInt(m.group(2));
            switch (m.group(1)) {
                case "patient": return patientDetail(id);
                case "patient/del": return deletePatient(id);
                case "doctor": return doctorDetail(id);
                case "drug": return drugDetail(id);
                case "drug/del": return deleteDrug(id);
                case "files": return fileDetail(id);
                case "files/del": return deleteFile(id);
                default: return articleDetail(id);
            }
        }
        if ("GET".equals(method)) {
            switch (path) {
                case "drugs/getCode": return getCode(q.get("tel"));
                case "drugs/login": return login(q.get("tel"), q.get("code"));
                case "drugs/del": return deleteAccount(q.get("tel"));
                case "drugs/setIdentifier": return setIdentifier(q.get("tel"), q.get("identifier"));
                case "drugs/drug/getDrugByName": return drugByName(q.get("name"));
                case "drugs/content/list": return articleList();
                default: return null;
            }
        }
        if (!"POST".equals(method)) return null;
        switch (path) {
            case "user/loginOut": return logout(token);
            case "drugs/getCode": return deleteUpload(body.getString("imgUrl"));
            case "drugs/patient/list": return patientList(body.getInteger("doctorid"), body.getString("name"));
            case "drugs/patient": return addPatient(body);
            case "drugs/patient/update": return updatePatient(body);
            case "drugs/patient/getPatientInfos":
            case "drugs/patient/getInfos": return patientInfos(body);
            case "drugs/doctor/update": return updateDoctor(body);
            case "drugs/drug/listD": return drugList(body, true);
            case "drugs/drug/listX": return drugList(body, false);
            case "drugs/drug": return addDrug(body);
            case "drugs/drug/update": return updateDrug(body);
            case "drugs/files/list": return fileList(body.getInteger("userid"));
            case "drugs/files": return addFile(body);
            case "drugs/files/update": return updateFile(body);
            default: return null;
        }
    }

    // ------------------------------------------------------------------------- login, account

    private Object getCode(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) return result(500, "手机号格式不正确");
        if (doctorByTel(tel) == null && patientsByTel(tel).isEmpty()) return result(500, "该手机号未注册");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(tel, code);
        lastCodes.put(tel, code);
        log("SMS to " + tel + ": 验证码 " + code);
        return result(200, "验证码已发送");
    }

    private Object login(String tel, String code) {
        if (tel == null || code == null || !code.equals(codes.get(tel))) return result(500, "验证码错误");
        codes.remove(tel);
        JSONObject doctor = doctorByTel(tel);
        List<JSONObject> family = patientsByTel(tel);
        if (doctor == null && family.isEmpty()) return result(500, "该手机号未注册");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, tel);
        JSONObject user = result(200, "登录成功");
        user.put("token", token);
        user.put("type", doctor != null ? "1" : "2");
        user.put("doctor", doctor != null ? List.of(doctor) : List.of());
        user.put("patient", doctor != null ? List.of() : family);
        return user;
    }

    private Object logout(String token) {
        if (token != null) tokens.remove(token);
        return result(200, "退出成功");
    }

    /** 注销: the patients on this phone go with their reminders and files; a doctor's own record goes. */
    private Object deleteAccount(String tel) {
        if (tel == null) return result(500, "手机号不能为空");
        for (JSONObject p : patientsByTel(tel)) deletePatient(p.getInteger("id"));
        doctors.values().removeIf(d -> tel.equals(d.getString("tel")));
        codes.remove(tel);
        tokens.values().removeIf(tel::equals);
        identifiers.remove(tel);
        return result(200, "注销成功");
    }

    private Object setIdentifier(String tel, String identifier) {
        if (tel == null || identifier == null) return result(500, "参数不完整");
        identifiers.put(tel, identifier);
        return result(200, "操作成功");
    }

    // ---------------------------------------------------------------------------- patients

    private Object patientList(Integer doctorid, String name) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : patients.values()) {
            boolean named = name == null || name.isEmpty()
                    || (p.getString("name") != null && p.getString("name").contains(name));
            if (p.getInteger("doctorid") != null && p.getInteger("doctorid").equals(doctorid) && named) rows.add(p);
        }
        return table(rows);
    }

    private Object addPatient(JSONObject body) {
        Integer doctorid = body.getInteger("doctorid");
        if (doctorid != null && !doctors.containsKey(doctorid)) return result(500, "医生不存在");
        JSONObject p = new JSONObject(true);
        p.put("id", nextPatientId++);
        merge(body, p, PATIENT_KEYS);
        patients.put(p.getInteger("id"), p);
        return data("新增成功", p.getInteger("id"));
    }

    private Object patientDetail(int id) {
        JSONObject p = patients.get(id);
        return p == null ? result(500, "患者不存在") : data("查询成功", p);
    }

    private Object updatePatient(JSONObject body) {
        JSONObject p = patients.get(body.getInteger("id"));
        if (p == null) return result(500, "患者不存在");
        merge(body, p, PATIENT_KEYS);
        return result(200, "修改成功");
    }

    private Object deletePatient(int id) {
        if (patients.remove(id) == null) return result(500, "患者不存在");
        drugs.values().removeIf(r -> Integer.valueOf(id).equals(r.getInteger("patientid")));
        files.values().removeIf(f -> Integer.valueOf(id).equals(f.getInteger("userid")));
        return result(200, "删除成功");
    }

    /** A bare array: the patients of {id} or of {tel}, each with its running reminders. */
    private Object patientInfos(JSONObject body) {
        List<JSONObject> found = new ArrayList<>();
        if (body.containsKey("id")) {
            JSONObject p = patients.get(body.getInteger("id"));
            if (p != null) found.add(p);
        } else {
            found.addAll(patientsByTel(body.getString("tel")));
        }
        JSONArray out = new JSONArray();
        for (JSONObject p : found) {
            JSONObject view = new JSONObject(true);
            view.putAll(p);
            view.put("tbDrugList", reminders(List.of(p.getInteger("id")), true));
            out.add(view);
        }
        return out;
    }

    // ----------------------------------------------------------------------------- doctors

    private Object doctorDetail(int id) {
        JSONObject d = doctors.get(id);
        return d == null ? result(500, "医生不存在") : data("查询成功", d);
    }

    private Object updateDoctor(JSONObject body) {
        JSONObject d = doctors.get(body.getInteger("id"));
        if (d == null) return result(500, "医生不存在");
        String tel = body.getString("tel");
        JSONObject other = tel == null ? null : doctorByTel(tel);
        if (other != null && other != d) return result(500, "该手机号已被使用");
        merge(body, d, DOCTOR_KEYS);
        return result(200, "修改成功");
    }

    // --------------------------------------------------------------------------- reminders

    /** listD (running: end date not passed) or listX (finished), for {patientid} or for {tel}. */
    private Object drugList(JSONObject body, boolean running) {
        List<Integer> ids = new ArrayList<>();
        if (body.containsKey("patientid")) {
            ids.add(body.getInteger("patientid"));
        } else {
            for (JSONObject p : patientsByTel(body.getString("tel"))) ids.add(p.getInteger("id"));
        }
        return table(reminders(ids, running));
    }

    private Object addDrug(JSONObject body) {
        if (!patients.containsKey(body.getInteger("patientid"))) return result(500, "患者不存在");
        JSONObject r = new JSONObject(true);
        merge(body, r, DRUG_KEYS);
        r.put("tbTimes", body.getJSONArray("tbTimes"));
        String error = checkDrug(r);
        if (error != null) return result(500, error);
        int id = nextDrugId++;
        r.put("id", id);
        r.put("tbTimes", times(id, body.getJSONArray("tbTimes")));
        drugs.put(id, r);
        return data("新增成功", view(r));
    }

    private Object drugDetail(int id) {
        JSONObject r = drugs.get(id);
        return r == null ? result(500, "用药提醒不存在") : data("查询成功", view(r));
    }

    /** Replaces the fields sent and, when sent, the whole dose time list; end date is worked out again. */
    private Object updateDrug(JSONObject body) {
        JSONObject r = drugs.get(body.getInteger("id"));
        if (r == null) return result(500, "用药提醒不存在");
        JSONObject next = new JSONObject(true);
        next.putAll(r);
        merge(body, next, DRUG_KEYS);
        if (body.getJSONArray("tbTimes") != null) next.put("tbTimes", body.getJSONArray("tbTimes"));
        String error = checkDrug(next);
        if (error != null) return result(500, error);
        if (!patients.containsKey(next.getInteger("patientid"))) return result(500, "患者不存在");
        next.put("tbTimes", times(r.getInteger("id"), next.getJSONArray("tbTimes")));
        r.putAll(next);
        return result(200, "修改成功");
    }

    private Object deleteDrug(int id) {
        return drugs.remove(id) == null ? result(500, "用药提醒不存在") : result(200, "删除成功");
    }

    private static String checkDrug(JSONObject r) {
        if (r.getString("name") == null || r.getString("name").isEmpty()) return "请填写药品名称";
        JSONArray times = r.getJSONArray("tbTimes");
        if (times == null || times.isEmpty()) return "请完善用药时间";
        for (int i = 0; i < times.size(); i++) {
            String t = times.getJSONObject(i).getString("times");
            if (t == null || !TIME.matcher(t).matches()) return "请完善用药时间";
        }
        try {
            LocalDate.parse(r.getString("startdate"));
            if (Integer.parseInt(r.getString("duration")) < 1) return "用药天数有误";
        } catch (RuntimeException e) {
            return "请填写开始日期和用药天数";
        }
        return null;
    }

    private JSONArray times(int drugId, JSONArray in) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < in.size(); i++) {
            JSONObject t = new JSONObject(true);
            t.put("id", i + 1);
            t.put("drugid", drugId);
            t.put("times", in.getJSONObject(i).getString("times"));
            out.add(t);
        }
        return out;
    }

    private List<JSONObject> reminders(List<Integer> patientIds, boolean running) {
        LocalDate today = LocalDate.now();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : drugs.values()) {
            if (!patientIds.contains(r.getInteger("patientid"))) continue;
            JSONObject v = view(r);
            if (!LocalDate.parse(v.getString("enddate")).isBefore(today) == running) rows.add(v);
        }
        return rows;
    }

    /** The stored reminder with enddate = startdate + duration - 1 and enddays = days from today to it. */
    private static JSONObject view(JSONObject r) {
        JSONObject v = new JSONObject(true);
        v.putAll(r);
        LocalDate end = LocalDate.parse(r.getString("startdate")).plusDays(Integer.parseInt(r.getString("duration")) - 1);
        v.put("enddate", end.toString());
        v.put("enddays", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), end)));
        return v;
    }

    /** The leaflets of that drug name: exact match, else names containing it or contained in it. */
    private Object drugByName(String name) {
        List<JSONObject> exact = new ArrayList<>();
        List<JSONObject> near = new ArrayList<>();
        if (name != null && !name.isEmpty()) {
            for (JSONObject l : leaflets.values()) {
                String n = l.getString("name");
                if (n.equals(name)) exact.add(l);
                else if (n.contains(name) || name.contains(n)) near.add(l);
            }
        }
        return data("查询成功", exact.isEmpty() ? near : exact);
    }

    // ------------------------------------------------------------------ prescriptions, upload

    private Object fileList(Integer userid) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : files.values()) {
            if (f.getInteger("userid").equals(userid)) rows.add(f);
        }
        return table(rows);
    }

    private Object addFile(JSONObject body) {
        JSONObject p = patients.get(body.getInteger("userid"));
        if (p == null) return result(500, "患者不存在");
        JSONObject f = new JSONObject(true);
        f.put("id", nextFileId++);
        merge(body, f, FILE_KEYS);
        f.put("insertdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if (f.getString("name") == null) f.put("name", p.getString("name") + "的用药处方");
        files.put(f.getInteger("id"), f);
        return data("新增成功", f);
    }

    private Object fileDetail(int id) {
        JSONObject f = files.get(id);
        return f == null ? result(500, "处方不存在") : data("查询成功", f);
    }

    private Object updateFile(JSONObject body) {
        JSONObject f = files.get(body.getInteger("id"));
        if (f == null) return result(500, "处方不存在");
        Integer userid = body.getInteger("userid");
        if (userid != null && !patients.containsKey(userid)) return result(500, "患者不存在");
        merge(body, f, FILE_KEYS);
        return result(200, "修改成功");
    }

    private Object deleteFile(int id) {
        return files.remove(id) == null ? result(500, "处方不存在") : result(200, "删除成功");
    }

    /** Keeps the first file part under /profile/upload/yyyy/MM/dd/ and answers its path as imgUrl. */
    private Object upload(byte[] raw, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return result(500, "上传失败");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + b.group(1);
        int pos = all.indexOf(delim);
        while (pos >= 0 && !all.startsWith("--", pos + delim.length())) {
            int head = all.indexOf("\r\n\r\n", pos);
            int end = all.indexOf("\r\n" + delim, head);
            if (head < 0 || end < 0) break;
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(all.substring(pos, head));
            if (name.find()) {
                String fileName = name.group(1);
                String ext = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String path = "/profile/upload/" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                        + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
                uploads.put(path, all.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
                JSONObject rsp = result(200, "上传成功");
                rsp.put("imgUrl", path);
                return rsp;
            }
            pos = end + 2;
        }
        return result(500, "没有上传的文件");
    }

    /** UrlUtil maps file_delete onto drugs/getCode: a POST there with {imgUrl} drops that file. */
    private Object deleteUpload(String imgUrl) {
        if (imgUrl == null || !imgUrl.contains("/profile/upload/")) return result(500, "文件不存在");
        uploads.remove(imgUrl.substring(imgUrl.indexOf("/profile/upload/")));
        return result(200, "删除成功");
    }

    private void serveUpload(HttpExchange ex, String path) throws IOException {
        byte[] file;
        synchronized (this) {
            file = uploads.get(path);
        }
        log("GET " + path + " -> " + (file == null ? 404 : 200));
        if (file == null) {
            send(ex, 404, "application/json;charset=UTF-8", JSON.toJSONBytes(result(404, "文件不存在")));
        } else {
            String mime = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, mime == null ? "application/octet-stream" : mime, file);
        }
    }

    // ---------------------------------------------------------------------------- articles

    private Object articleList() {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : articles.values()) {
            JSONObject row = new JSONObject(true);
            row.put("id", a.get("id"));
            row.put("name", a.get("name"));
            row.put("content", a.get("content"));
            rows.add(row);
        }
        return table(rows);
    }

    private Object articleDetail(int id) {
        JSONObject a = articles.get(id);
        return a == null ? result(500, "文章不存在") : data("查询成功", a);
    }

    // ----------------------------------------------------------------------------- helpers

    private JSONObject doctorByTel(String tel) {
        for (JSONObject d : doctors.values()) {
            if (d.getString("tel") != null && d.getString("tel").equals(tel)) return d;
        }
        return null;
    }

    private List<JSONObject> patientsByTel(String tel) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : patients.values()) {
            if (p.getString("tel") != null && p.getString("tel").equals(tel)) list.add(p);
        }
        return list;
    }

    /** Copies the keys present (and not null) in the body; tel is kept as text, ids as numbers. */
    private static void merge(JSONObject from, JSONObject to, String[] keys) {
        for (String key : keys) {
            if (from.get(key) == null) continue;
            if (key.equals("tel")) to.put(key, from.getString(key));
            else if (key.endsWith("id")) to.put(key, from.getInteger(key));
            else to.put(key, from.get(key));
        }
    }

    private static JSONObject result(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    private static JSONObject data(String msg, Object data) {
        JSONObject o = result(200, msg);
        o.put("data", data);
        return o;
    }

    private static JSONObject table(List<JSONObject> rows) {
        JSONObject o = result(200, "查询成功");
        o.put("rows", rows);
        o.put("total", rows.size());
        return o;
    }

    private static Map<String, String> form(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(String line) {
        System.out.println("[stub-api] " + line);
    }
}
