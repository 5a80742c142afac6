package fr.garvania.server;

import fr.garvania.common.CommonProxy;

/**
 * Proxy côté serveur dédié (Reference.PROXY_SERVER) : rien de plus que le CommonProxy.
 */
public class ServerProxy extends CommonProxy {
}
