/*
 * Declares a test class with no members of its own, inheriting everything from FwApiTest_Comm.
 */
package jp.co.melsatix.spnet.freeway.testapi.killsession;

import jp.co.melsatix.spnet.freeway.testapi.FwApiTest_Comm;

public class KillSessionTest extends FwApiTest_Comm{
}
