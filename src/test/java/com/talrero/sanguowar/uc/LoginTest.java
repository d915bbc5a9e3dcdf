/*
 * Tests sign-in. Each test launches through Host, and init() waits for the init line before any
 * login. The first test compares the token line's uid with what GameServer keeps for the SDK's
 * sid, and checks that no other log tag carries that uid. The others check the codes for a login
 * before init, for a cancelled login, and for two bad uid replies from a local HttpServer.
 */
package com.talrero.sanguowar.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.uc.gamesdk.UCGameSDK;

import com.galrara.extension.TSIHelperAdapter;
import com.galrara.tsi.Const;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Login, and the game server's uid. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void launch() throws Exception {
		Host.launch();
		TSIHelperAdapter.instance();
	}

	private void init() throws Exception {
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		Host.await("nativeOnInitiFinished");
	}

	@Test
	public void loginGivesTheUidThatTheGameServerKeepsForTheSession() throws Exception {
		init();
		TSIHelperAdapter.login();
		String token = Host.await("nativeOnGetToken");
		// Asks GameServer directly with the same sid. It keeps one uid per sid, so its reply must
		// repeat the uid the app got. Scanner reads only the first line, which holds the whole
		// JSON body.
		Scanner reply = new Scanner(new URL(Host.metaData().getString("SERVERURL")
				+ "/uc/GetUid.php?sid=" + UCGameSDK.defaultSDK().getSid()).openStream(), "UTF-8");
		String uid = new JSONObject(reply.nextLine()).getString("code");
		reply.close();
		assertEquals("native: nativeOnGetToken(65537, " + uid + ")", token);
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Any line outside the "native" tag, SDK lines included, fails the test if it contains
			// the uid.
			assertFalse(item.tag + ": " + item.msg, !item.tag.equals("native") && item.msg.contains(uid));
		}
	}

	@Test
	public void loginBeforeInitNeedsInit() throws Exception {
		TSIHelperAdapter.login();
		// Without init UCGameSDK answers NO_INIT, and the test expects native to get 65539 with
		// uid 0.
		assertEquals("native: nativeOnGetToken(65539, 0)", Host.await("nativeOnGetToken"));
	}

	@Test
	public void cancelledLoginReportsCancel() throws Exception {
		init();
		// The flag covers one login only, because UCGameSDK clears it when it answers LOGIN_EXIT.
		UCGameSDK.defaultSDK().cancelNextLogin();
		TSIHelperAdapter.login();
		assertEquals("native: nativeOnGetToken(262147, 0)", Host.await("nativeOnGetToken"));
	}

	@Test
	public void refusedOrUnreadableUidRepliesFail() throws Exception {
		// One reply has status 0 and the other is not JSON. The handler serves them in this order,
		// one per request, and the two logins below use them up.
		final String[] replies = { "{\"status\":\"0\"}", "<html>busy</html>" };
		// Port 0 lets the system pick a free port, which getAddress() then reads back.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/uc/GetUid.php", new HttpHandler() {
			int next;

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = replies[next++].getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		try {
			// Set before init, as Host.metaData allows, so the logins that follow ask this server
			// and not GameServer.
			Host.metaData().putString("SERVERURL", "http://127.0.0.1:" + server.getAddress().getPort());
			init();
			for (int i = 0; i < replies.length; i++) {
				TSIHelperAdapter.login();
				// replies[i] is the failure message, so a failure names the reply that broke it.
				assertEquals(replies[i], "native: nativeOnGetToken(65538, 0)", Host.await("nativeOnGetToken"));
			}
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
