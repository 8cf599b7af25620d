// Stand-in back end: the invitation screen (邀请合伙人: MyShareUrl2Activity) — its poster images, the register
// page its QR code points to — and the images the stand-in's data names (products, posters, card products, home banners):
// small PNGs generated in code.
package com.work.xczx.server;

import com.google.gson.JsonArray;
import com.work.xczx.server.StandInServer.Handler;
import com.work.xczx.server.StandInServer.Raw;
import com.work.xczx.server.StandInServer.Req;
import com.work.xczx.server.State.Account;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.work.xczx.server.StandInServer.ok;

final class InviteApi {

    static void install(Map<String, Handler> r) {
        r.put("/areaApi/hbImgList", InviteApi::hbImgList);
        r.put("/register.html", InviteApi::registerPage);
        r.put("/static/img/", InviteApi::image);
    }

    /** GET, no parameters: the poster image URLs (bean.HbImgListBean: data a list of URLs). */
    static Object hbImgList(Req r, State s) {
        JsonArray list = new JsonArray();
        for (String url : s.posters) list.add(url);
        return ok("获取成功", list);
    }

    /** GET referPhone (the inviting agent's partnerNo, as the invitation QR code carries it): a plain register page
     *  naming the inviter and its invite code (the app's own register screen does the registering). */
    static Object registerPage(Req r, State s) {
        String code = r.p("referPhone").trim();
        Account inviter = null;
        for (Account a : s.accounts.values()) {
            if (!a.closed && !a.isStore() && code.equals(a.partnerNo)) inviter = a;
        }
        String body = inviter == null
                ? "<p>邀请码无效</p>"
                : "<p>邀请人：" + ShopApi.esc(State.displayName(inviter)) + "</p><p>邀请码：" + ShopApi.esc(code)
                + "</p><p>请下载App，注册时填写邀请码。</p>";
        return ShopApi.html("注册", body);
    }

    /** GET /static/img/NAME.png: a PNG generated from the name (posters 360×640, the home banners 750×300, other
     *  images 240×240), in a colour of its own with a light band across. */
    static Object image(Req r, State s) throws IOException {
        Matcher m = Pattern.compile("^/static/img/([A-Za-z0-9_-]+)\\.png$").matcher(r.path);
        if (!m.find()) return new Raw(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        String name = m.group(1);
        boolean poster = name.startsWith("poster"), banner = name.startsWith("banner");
        int width = poster ? 360 : banner ? 750 : 240, height = poster ? 640 : banner ? 300 : 240;
        return new Raw(200, "image/png", png(width, height, name.hashCode()));
    }

    /** An RGB PNG of width × height: a colour from seed, a lighter band across the middle third. */
    static byte[] png(int width, int height, int seed) throws IOException {
        int h = Math.abs(seed);
        int red = 60 + h % 160, green = 60 + (h / 160) % 160, blue = 60 + (h / 25600) % 160;
        byte[] raw = new byte[height * (1 + width * 3)];
        int at = 0;
        for (int y = 0; y < height; y++) {
            raw[at++] = 0; // filter: none
            boolean band = y >= height / 3 && y < 2 * height / 3;
            for (int x = 0; x < width; x++) {
                raw[at++] = (byte) (band ? 255 - (255 - red) / 3 : red);
                raw[at++] = (byte) (band ? 255 - (255 - green) / 3 : green);
                raw[at++] = (byte) (band ? 255 - (255 - blue) / 3 : blue);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        int32(ihdr, width);
        int32(ihdr, height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter method, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
