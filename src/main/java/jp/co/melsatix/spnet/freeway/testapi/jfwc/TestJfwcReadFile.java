/*
 * Loads the login settings for the FreeWay test tool from a plain text file into a LoginParameter
 * that the instance holds. The constructor creates an empty parameter object, and
 * isReadLoginParameter then fills it line by line, with the position of each line in the file
 * deciding which setting it sets. The filled object stays in the loginParam field, where other
 * code in the package can read it after the call.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import jp.co.melsatix.spnet.freeway.api.jfwc.LoginParameter;

public class TestJfwcReadFile {
    /**
     * Created by the constructor and filled in place by isReadLoginParameter, so it is non-null
     * from construction on but holds file values only after a read.
     */
    LoginParameter loginParam;

    /*########################################
    CONSTRUCTOR　: Initialize parameter for login
    ########################################*/

    public TestJfwcReadFile() {
        loginParam = new LoginParameter();
    }

    /*########################################
    method : isReadLoginParameter

    params : Nothing
    return : boolean of read to Login-Parameter

    　Set the login value to variable, one line each:
    　　HOST - PORT - USERNAME - PASSWORD - DBTIMER -
    　　KILLTIMER - CODE - ENCODE - CLIENTID -
    　　USERINFORMATIONTYPE - TERMINALIP - COMPUTERNAME -
    　　USERID - WORKDOMAIN - MACADD1 - MACADD2 - MACADD3 -
    　　PRODUCTID
    #########################################*/

    boolean isReadLoginParameter() {

        System.out.println("Read FW_ENV.");
        try {
            // The path is relative to the working directory.
            FileReader in
            = new FileReader("jp/co/ksc/spnet/freeway"
                    + "/testapi/jfwc/FW_ENV.txt");
            BufferedReader br = new BufferedReader(in);
            String line;
            int cnt = 0;
            while ((line = br.readLine()) != null) {
                if (cnt == 0) {
                    loginParam.setHost(line);
                } else if (cnt == 1) {
                    // The numeric lines (port, DB timer, kill timer and user information type) go
                    // through Integer.valueOf, so a line that is not an integer throws
                    // NumberFormatException; the IOException handler does not catch it, and it
                    // leaves the method to the caller.
                    loginParam.setPort(Integer.valueOf(line));
                } else if (cnt == 2) {
                    loginParam.setUserName(line);
                } else if (cnt == 3) {
                    loginParam.setPassWord(line);
                } else if (cnt == 4) {
                    loginParam.setDBTimer(Integer.valueOf(line));
                } else if (cnt == 5) {
                    loginParam.setKillTimer(Integer.valueOf(line));
                } else if (cnt == 6) {
                    // Only the exact text SJIS sets code 1; any other value, including lowercase
                    // sjis or SJIS with trailing spaces, sets 0.
                    int code = 0;
                    if (line.equals("SJIS")) {
                        code = 1;
                    }
                    loginParam.setCode(code);
                } else if (cnt == 7) {
                    boolean encode = false;
                    // Likewise, only the exact text ON turns encoding on; OFF, on or an empty line
                    // all give false.
                    if (line.equals("ON")) {
                        encode = true;
                    }
                    loginParam.setEncode(encode);
                } else if (cnt == 8) {
                    loginParam.setClientID(line);
                } else if (cnt == 9) {
                    loginParam.setUserInformationType(Integer.valueOf(line));
                } else if (cnt == 10) {
                    loginParam.setTerminalIP(line);
                } else if (cnt == 11) {
                    loginParam.setComputerName(line);
                } else if (cnt == 12) {
                    loginParam.setUserID(line);
                } else if (cnt == 13) {
                    loginParam.setWorkDomain(line);
                } else if (cnt == 14) {
                    loginParam.setMacAdd1(line);
                } else if (cnt == 15) {
                    loginParam.setMacAdd2(line);
                } else if (cnt == 16) {
                    loginParam.setMacAdd3(line);
                } else if (cnt == 17) {
                    loginParam.setProductID(line);
                }
                cnt++;
            }
            br.close();
            in.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
