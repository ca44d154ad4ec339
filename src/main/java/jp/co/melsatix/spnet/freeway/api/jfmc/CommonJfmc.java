/*
 * Holds the manager request header that AccessFreeWayManager copies into fwSendHeader.
 */
package jp.co.melsatix.spnet.freeway.api.jfmc;

public class CommonJfmc {
	static final byte[] MGR_HEADER = "FM11090000000064------1000000N-----000000000000                 ".getBytes();

}
