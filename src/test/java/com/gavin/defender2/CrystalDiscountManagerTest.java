/*
 * Runs the crystal discount manager against local HTTP servers on port 80: first DiscountServer,
 * then one that always answers an error, then DiscountServer again with a window that has ended.
 * It checks what the manager keeps each time: the window and rate in Save, inDiscountTime,
 * getDiscountRate, and the notice picture. The manager is a singleton, so each round starts from
 * the state the previous one left. Each round waits for the manager's requests to finish before
 * stopping its server, which frees port 80 for the next one.
 */
package com.gavin.defender2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cn.melvono.gavin.castlecuardian.two.CastleGuardianActivity;
import com.sun.net.httpserver.HttpServer;

import gameserver.DiscountServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrystalDiscountManagerTest {
	private final CrystalDiscountManager manager = CrystalDiscountManager.getInstance();

	/** Waits until the manager's requests so far have run. */
	private void awaitRequests() throws Exception {
		// The manager's private executor is reached by reflection under the name "pool", so
		// renaming that field breaks this wait.
		Field pool = CrystalDiscountManager.class.getDeclaredField("pool");
		pool.setAccessible(true);
		((ExecutorService) pool.get(manager)).submit(() -> {}).get(30, TimeUnit.SECONDS);
	}

	@Test
	public void discountComesFromTheServerAndAnErrorReplyChangesNothing() throws Exception {
		// Seconds since 1970, the unit the server's start and end use.
		long now = System.currentTimeMillis() / 1000;
		// The window opened 60 seconds ago and closes in an hour, at rate 20.
		DiscountServer server = new DiscountServer(now - 60, now + 3600, 20);
		// The launch sends the first request, through GameActivity.onCreate calling
		// updateDiscountRate.
		Robolectric.buildActivity(CastleGuardianActivity.class).setup();
		awaitRequests();
		server.stop();
		assertTrue(manager.inDiscountTime());
		assertEquals(20, manager.getDiscountRate());
		assertEquals(now - 60, Save.loadTime("purchasestart"));
		assertEquals(now + 3600, Save.loadTime("purchaseend"));
		assertEquals(20, Save.loadData("purchaserate"));
		// The notice picture is fetched from the noticeUrl in the reply, on top of the window and
		// rate.
		assertTrue(CrystalDiscountManager.loadPicSuccess);
		assertNotNull(CrystalDiscountManager.pic);

		HttpServer failing = HttpServer.create(new InetSocketAddress(80), 0);
		failing.createContext("/", exchange -> {
			// errorCode 1 marks the reply as an error.
			byte[] reply = "{\"errorCode\":1,\"tips\":\"busy\"}".getBytes();
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		failing.start();
		manager.updateDiscountRate();
		awaitRequests();
		failing.stop(0);
		// After the error reply the saved start and discount state are unchanged.
		assertTrue(manager.inDiscountTime());
		assertEquals(now - 60, Save.loadTime("purchasestart"));

		// This window closed an hour ago. Once it replaces the saved one, inDiscountTime turns
		// false.
		server = new DiscountServer(now - 7200, now - 3600, 20);
		manager.updateDiscountRate();
		awaitRequests();
		server.stop();
		assertFalse(manager.inDiscountTime());
	}
}
