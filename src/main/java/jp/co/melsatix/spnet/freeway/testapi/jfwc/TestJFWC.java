package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import java.util.List;

import jp.co.melsatix.spnet.freeway.api.jfwc.AccessFreeWay;
import jp.co.melsatix.spnet.freeway.api.jfwc.BindCursorParameter;
import jp.co.melsatix.spnet.freeway.api.jfwc.ColumnDetail;
import jp.co.melsatix.spnet.freeway.api.jfwc.DomainInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayConnectivityException;
import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayResult;
import jp.co.melsatix.spnet.freeway.api.jfwc.JoinInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.LoginUserInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.RoleAndLdapInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.TableInformation;
import jp.co.melsatix.spnet.freeway.common.DateKit;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;

/**
 * Test Program for JFWC
 * Execute Methods
 */
public class TestJFWC {

    /**
     * Single client instance used by every function code. initJFWC must run before execMethods, or
     * each call fails on a null api.
     */
    AccessFreeWay api;

    TestJfwcPrint print;

    TestJfwcInputStream input;

    /**
     * Number of continueExecuteSql calls made in the last auto-continue QSQLG run. It is reset to
     * zero at the start of each such run.
     */
    int qcont;

    /**
     * JFWC Initialize
     */
    void initJFWC(){
        this.api = new AccessFreeWay();
    }

    /**
     * Execute Methods
     */
    void execMethods(int code){

        // Runs one function code from the selectFunction menu, and a code with no branch does
        // nothing. FreeWay exceptions are caught below, so a failing call returns to the menu
        // instead of ending the tool.
        try {

            if( code == 1 ) { // FLLGI

                TestJfwcReadFile param = new TestJfwcReadFile();

                //Read Login Parameter
                if( param.isReadLoginParameter() ) {

                    //Login FreeWay
                    LoginUserInformation loginResult = api.login(param.loginParam);

                    //Output Return Parameter
                    TestJfwcPrint.printLoginUserInformation(loginResult);

                }

            } else if( code == 2 ) { // FLOGO

                //Logout FreeWay
                api.logout();

            } else if( code == 3 ) { // FDLST

                //Input Domain List Type
                int type = TestJfwcInputStream.inputNumber(0);

                //Get Domain List
                List<DomainInformation> fdlst = api.getDomainList(type);

                //Output Return Parameter
                TestJfwcPrint.printDomainList(fdlst);

            } else if( code == 4 ) { // FROLL

                //Input Domain Name
                String domain = TestJfwcInputStream.inputString(0);

                //Get Domain Role List
                List<RoleAndLdapInformation> froll = api.getDomainRole(domain);

                //Output Return Parameter
                TestJfwcPrint.printRoleList(froll);

            } else if( code == 5 ) { // FDOPN

                //Input Domain Name
                String domain = TestJfwcInputStream.inputString(0);

                //Select Location Flag
                boolean location = TestJfwcInputStream.selectBoolean(0);

                //Input Type Number
                int type = TestJfwcInputStream.inputNumber(0);

                //Open Domain
                api.openDomain(domain, location, type);

            } else if( code == 6 ) { // FDCLS

                //Close Domain
                api.closeDomain();

            } else if( code == 7 ) { // QTLST

                //Get Table List
                List<TableInformation> qtlst = api.getTableList();

                //Output Return Parameter
                TestJfwcPrint.printTableLList(qtlst);

            } else if( code == 8 ) { // QCLST

                //Input Table
                String table = TestJfwcInputStream.inputString(1);

                //Get Column List
                List<ColumnDetail> qclst = api.getColumnList(table);

                //Output Return Parameter
                TestJfwcPrint.printComunList(qclst);

            } else if( code == 9 ) { // QJLST

                //Input Table List
                List<String> tableList = TestJfwcInputStream.inputStringList();

                //Get Join List
                List<JoinInformation> qjlst = api.getJoinList(tableList, 0);

                //Output Return Parameter
                TestJfwcPrint.printJoinList(qjlst);

            } else if( code == 10 ) { // QSQLG

                //Input SQL
                String sql = TestJfwcInputStream.inputString(2);

                //Input Record
                int record = TestJfwcInputStream.inputNumber(1);

                //Input Location
                int location = TestJfwcInputStream.inputNumber(3);

                //Input Locatin Table
                String table = TestJfwcInputStream.inputString(1);

                //Divide Character
                String divide = TestJfwcInputStream.inputString(7);

                //Sceham Flag
                boolean schema = TestJfwcInputStream.selectBoolean(1);

                //Select Auto Continue
                boolean cont = TestJfwcInputStream.selectBoolean(99);

                //Select UserThread
                boolean thd = false;
                // The thread prompt appears only when auto continue is off, so auto continue and
                // user threads are never both on in one run.
                if (!cont) thd = TestJfwcInputStream.selectBoolean(100);

                // Start time is taken before executeSql, so the printed span covers the first
                // request and every continuation after it.
                String start = DateKit.getNowDate();
                String sTime = DateKit.getNowTime();

                //Execute SQL
                FreeWayResult result = api.executeSql(sql, record, location, table, divide, schema);

                //Out Return Parameter
                TestJfwcPrint.printJfwcResult(result);

                if (cont) {

                    qcont = 0;

                    boolean loop = true;

                    // Requests continuations until isContinue reports false. Each result replaces
                    // the previous one and is not printed; only the count is shown.
                    while (loop) {
                        if (api.isContinue()) {
                            result = api.continueExecuteSql();
                            qcont++;
                        } else {
                            loop = false;
                        }
                    }

                    String end = DateKit.getNowDate();
                    String eTime = DateKit.getNowTime();

                    System.out.println("Start [" + start + "][" + sTime + "] - End [" + end + "][" + eTime + "]");
                    System.out.println("Continue Count [" + qcont + "]");

                }

                if (thd) {

                    // Both threads get the same AccessFreeWay instance as the menu. They are not
                    // joined, so the menu can come back while they still run.
                    TestSqlThread thd01 = new TestSqlThread(api);
                    TestSqlThread thd02 = new TestSqlThread(api);

                    thd01.start();
                    thd02.start();

                }

            } else if( code == 11 ) { // QCONT

                //Continue Execute SQL
                FreeWayResult result = api.continueExecuteSql();

                //Output Return Parameter
                TestJfwcPrint.printJfwcResult(result);

            } else if( code == 12 ) { // QCANC

                api.cancelExecuteSql();

            } else if( code == 13 ) { // FCOMM

                api.commit();

            } else if( code == 14 ) { // FROLL

                api.rollback();

            } else if( code == 15 ) { // SPREP

                //Input SQL
                String sql = TestJfwcInputStream.inputString(2);

                //Input Record
                int record = TestJfwcInputStream.inputNumber(1);

                //Input Location
                int location = TestJfwcInputStream.inputNumber(3);

                //Input Locatin Table
                String table = TestJfwcInputStream.inputString(1);

                //Sceham Flag
                boolean schema = TestJfwcInputStream.selectBoolean(1);

                // The returned cursor name is what must be typed at the later SBIND, SEXEC, SFETC,
                // SCONT and SCLOS prompts.
                String cursor = api.prepareCursor(sql, record, location, table, schema);

                System.out.println("  Cursor [" + cursor + "]");

            } else if( code == 16 ) { // SBIND

                //Input Cursor
                String cursor = TestJfwcInputStream.inputString(3);

                //Input Bind Parameter
                List<BindCursorParameter> sbind = TestJfwcInputStream.inputBindParam();

                api.bindCursor(cursor, sbind);

            } else if( code == 17 ) { // SEXEC

                //Input Cursor
                String cursor = TestJfwcInputStream.inputString(3);

                int result = api.executeCursor(cursor);

                System.out.println("  Exec Cursor Result [" + result + "]");

            } else if( code == 18 ) { // SFETC

                //Input Cursor
                String cursor = TestJfwcInputStream.inputString(3);

                //Fetch Type
                int type = TestJfwcInputStream.inputNumber(4);

                //Input Record
                int record = TestJfwcInputStream.inputNumber(1);

                //Input Move Point
                int move = TestJfwcInputStream.inputNumber(2);

                //Fetch Cursor
                FreeWayResult result = api.fetchCursor(cursor, type, move, record);

                //Output Return Parameter
                TestJfwcPrint.printJfwcResult(result);

            } else if( code == 19 ) { // SCONT

                //Input Cursor
                String cursor = TestJfwcInputStream.inputString(3);

                //Continue Fetch Cursor
                FreeWayResult result = api.continueFetchCursor(cursor);

                //Output Return Parameter
                TestJfwcPrint.printJfwcResult(result);

            } else if( code == 20 ) { // SCLOS

                //Input Cursor
                String cursor = TestJfwcInputStream.inputString(3);

                api.closeCursor(cursor);

            } else if( code == 21 ) { // FUDPW

                // Host, port, client ID and code come from the login parameter file. The Client ID
                // typed below is passed as a separate argument.
                TestJfwcReadFile param = new TestJfwcReadFile();

                //Read Login Parameter
                if (param.isReadLoginParameter()) {

                    //Input Username
                    String user = TestJfwcInputStream.inputString(9);

                    //Input New PassWord
                    String passNew = TestJfwcInputStream.inputString(10);

                    //Input Old PassWord
                    String passOld = TestJfwcInputStream.inputString(11);

                    //Input Client ID
                    String pid = TestJfwcInputStream.inputString(5);

                    //Update User Password
                    api.updateUserPassword(user, passOld, passNew, param.loginParam.getHost(),
                            param.loginParam.getPort(), param.loginParam.getClientID(), pid,
                            param.loginParam.getCode());

                }

            } else if( code == 22 ) { // FLCIN

                //Consumption License Manager
                api.consumptionLicense();

            } else if( code == 23 ) { // FLCOU

                //Return License Manager
                api.returnLicense();

            } else if( code == 24 ) { // ZSETC

                //Input Key
                String key = TestJfwcInputStream.inputString(6);

                //Input Client ID
                String cid = TestJfwcInputStream.inputString(5);

                //Set Client ID
                api.setClientKey(key, cid);

            } else if( code == 25 ) { // ZCANC

                //Input Key
                String key = TestJfwcInputStream.inputString(6);

                // The cancel goes through a separate instance, not api, and only that instance is
                // logged out afterwards. The menu's own session stays as it was.
                AccessFreeWay cancel = new AccessFreeWay();

                TestJfwcReadFile param = new TestJfwcReadFile();

                //Read Login Parameter
                param.isReadLoginParameter();

                cancel.login(param.loginParam);

                //Execute SQL Cancel
                cancel.cancleDBsession(key);

                //Logout
                cancel.logout();

            } else if( code == 26 ) { // FSTAT

                System.out.println("Status [ " + api.getStatus() + "]" );

            } else if( code == 27 ) { // OPDOM

                System.out.println("Domain [" + api.getOpenDomainName() + "]");

            } else if( code == 28 ) { // SCUSR

                boolean[] cursor = api.getOpenCursorArray();

                // Prints slots 0 to 7 of the open cursor array, so the array must hold at least
                // eight entries.
                for(int i=0; i<8; i++) {
                    System.out.println("(" + i + ") [" + cursor[i] + "]");
                }

            } else if( code == 29 ) { //SFSTR

                //Input Cursor
                TestJfwcInputStream.inputString(3);


            } else if( code == 30 ) { // SFCNT

                //Input Cursor
                TestJfwcInputStream.inputString(3);


            } else if( code == 31 ) { // QCLIC

                System.out.println("License [" + api.getConsumeLicense() + "]" );

            }

        } catch( FreeWayConnectivityException fwce ) {

            //Catch JFWC Execption
            api.getFreeWayResult();
            System.out.println("Error [" + fwce.getMessage() + "]");

        } catch( FreeWayException fwe ) {

            //Catch JFWC Execption
            api.getFreeWayResult();
            System.out.println("Error [" + fwe.getMessage() + "]");

        }

    }

}
