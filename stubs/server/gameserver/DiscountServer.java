package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's discount server, which can't be had; it is no part of the app. It listens
 * on port 80 of this machine, which the app reaches as api.example through the hosts file stubs/hosts,
 * and answers GET /game/Sub.php?function=5&deviceid=... with the discount window and rate it was
 * started with, and the address of a plain notice picture that it serves too.
 * Start: java stubs/server/gameserver/DiscountServer.java START END RATE (START, END: seconds since 1970)
 */
public class DiscountServer {
	private final HttpServer mServer;

	public DiscountServer(long start, long end, int rate) throws IOException {
		BufferedImage notice = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = notice.createGraphics();
		g.setColor(Color.ORANGE);
		g.fillRect(0, 0, notice.getWidth(), notice.getHeight());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(notice, "png", png);

		mServer = HttpServer.create(new InetSocketAddress(80), 0);
		mServer.createContext("/game/Sub.php", exchange -> {
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			String reply;
			if ("5".equals(query.get("function")) && query.get("deviceid") != null) {
				reply = "{\"errorCode\":0,\"start\":" + start + ",\"end\":" + end
						+ ",\"serverTime\":" + System.currentTimeMillis() / 1000 + ",\"rate\":" + rate
						+ ",\"noticeUrl\":\"http://api.example/game/notice.png\"}";
			} else {
				reply = "{\"errorCode\":1,\"tips\":\"function 5 and deviceid wanted\"}";
			}
			send(exchange, reply.getBytes(StandardCharsets.UTF_8));
		});
		mServer.createContext("/game/notice.png", exchange -> send(exchange, png.toByteArray()));
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		new DiscountServer(Long.parseLong(args[0]), Long.parseLong(args[1]), Integer.parseInt(args[2]));
		System.out.println("discount server on port 80");
	}
}
