/*
 * A single no-argument action that callers can pass around and run later.
 */
package com.lannevio.hs114_p.listener;

public interface Callback {
	void execute();
}
