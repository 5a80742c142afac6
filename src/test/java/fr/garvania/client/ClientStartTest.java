package fr.garvania.client;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class ClientStartTest {
	@Test
	void start() {
		assertNotNull(ClientTestServer.client());
	}
}
