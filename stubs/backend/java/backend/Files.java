/*
 * Stand-in for the insurer's app server (see Backend): uploads kept and served back under
 * /files/<key>, the plain pictures the seed's image addresses point at, and the update's package.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Files {
    private Files() {
    }

    static Object serve(String key) throws IOException {
        Env.Raw u = Backend.store.uploads.get(key);
        if (u != null) return u;
        if (key.startsWith("img/")) return png(solid(key));
        if (key.startsWith("apk/")) return apk();
        return Env.notFound("files/" + key);
    }

    /** The latest release the update check offers: a package (an APK is a zip) whose manifest names its version. */
    static Env.Raw apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nVersion: " + Backend.store.block("apk").getString("versionNumber") + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return new Env.Raw(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    /** Keeps the file part of the route and answers with its address in the shape the screen reads. */
    static Object upload(Routes.Route route, Req req) {
        Req.Upload file = req.files.get(route.key);
        if (file == null && !req.files.isEmpty()) file = req.files.values().iterator().next();
        if (file == null || file.bytes.length == 0) return Env.fail("UploadError", "上传失败");
        String name = file.name == null ? "" : file.name;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String key = "upload/" + Backend.store.newId("f") + ext;
        String type = file.contentType;
        if (type == null || type.startsWith("application/octet-stream")) type = guess(ext);
        Backend.store.uploads.put(key, new Env.Raw(200, type, file.bytes));
        String url = "{base}files/" + key;
        if ("quick/uploadQrcode".equals(route.path) && req.agent != null) req.agent.put("qrCode", url);
        if (route.reply == Routes.Reply.RECORD) {
            JSONObject d = new JSONObject(true);
            d.put("key", key);
            d.put("url", url);
            if (!"oss/uploadFile".equals(route.path)) {
                d.put("newUrl", url);
                d.put("code", "0");
                d.put("message", "上传成功");
                d.put("success", true);
            }
            return Env.okMsg(d, "上传成功");
        }
        return Env.okMsg(url, "上传成功");
    }

    static String guess(String ext) {
        switch (ext.toLowerCase()) {
            case ".png":
                return "image/png";
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".pdf":
                return "application/pdf";
            default:
                return "application/octet-stream";
        }
    }

    /** A plain square in one colour picked from the key, so different pictures look different. */
    static BufferedImage solid(String key) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        return img;
    }

    /** The captcha picture: the text drawn dark on light. */
    static BufferedImage text(String text) {
        BufferedImage img = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 160, 60);
        g.setColor(new Color(0x1F3A5F));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text, 12, 42);
        g.dispose();
        return img;
    }

    static Env.Raw png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Env.Raw(200, "image/png", out.toByteArray());
    }
}
