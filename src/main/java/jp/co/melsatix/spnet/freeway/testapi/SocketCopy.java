/*
 * Holds an AbstractSocket field that is never assigned here; gc prints a fixed console line, then
 * asks the JVM to collect garbage.
 */
package jp.co.melsatix.spnet.freeway.testapi;

import jp.co.melsatix.spnet.freeway.communication.socket.AbstractSocket;

public class SocketCopy {
    
     AbstractSocket sock = null;
     
    public void gc(){
        System.out.println("\ufffdK\ufffd[\ufffdx\ufffdW\ufffdR\ufffd\ufffd\ufffdN\ufffd^\ufffd[");
        System.gc();
    }
    
}
