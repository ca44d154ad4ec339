/*
 * Console prompt helpers for the test tool. Each method prints a prompt picked by its option code,
 * reads one answer through the inherited getInputStream or getInputStreamToInt, and turns it into
 * the value the caller needs. Numbers and flags fall back to defaults on blank input, while the
 * two list builders keep asking until the answer is n or N.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import java.util.ArrayList;
import java.util.List;

import jp.co.melsatix.spnet.freeway.api.jfwc.BindCursorParameter;
import jp.co.melsatix.spnet.freeway.testapi.AbstractTestApi;

public class TestJfwcInputStream extends AbstractTestApi {

    /**
     * Select Funtion
     */
    static int selectFunction() {

        System.out.println("  [Select Function.]");
        System.out.println("  1:FLLGI   2:FLOGO");
        System.out.println("  3:FDLST   4:FROLL");
        System.out.println("  5:FDOPN   6:FDCLS");
        System.out.println("  7:QTLST   8:QCLST");
        System.out.println("  9:QJLST   10:QSQLG");
        System.out.println("  11:QCONT  12:QCANC");
        System.out.println("  13:FCOMM  14:FROLL");
        System.out.println("  15:SPREP  16:SBIND");
        System.out.println("  17:SEXEC  18:SFETC");
        System.out.println("  19:SCONT  20:SCLOS");
        System.out.println("  21:FUDPW  22:FLCIN");
        System.out.println("  23:FLCOU  24:ZSETC");
        System.out.println("  25:ZCANC  26:FSTAT");
        System.out.println("  27:OPDOM  28:SCUSR");
        System.out.println("  29:SFSTR  30:SFCNT");
        System.out.println("  31:QCLIC  0:End");
        System.out.print("    ->");

        // The code is returned as read. The caller ends its menu loop on any value of 0 or less,
        // so the listed 0:End is only one of those values.
        int ans = getInputStreamToInt();

        return ans;

    }

    /**
     * Input String
     */
    static String inputString(int opt) {

        // Codes 4 and 6 print the same key prompt. A code with no branch prints nothing, but an
        // answer is still read.
        if( opt == 0 ) {
            System.out.print("  Input Domain ->");
        } else if( opt == 1 ) {
            System.out.print("  Input Table ->");
        } else if( opt == 2 ) {
            System.out.print("  Input SQL ->");
        } else if( opt == 3 ) {
            System.out.print("  Input Cursor ->");
        } else if( opt == 4 ) {
            System.out.print("  Input Key ->");
        } else if( opt == 5 ) {
            System.out.print("  Input ClientID ->");
        } else if( opt == 6 ) {
            System.out.print("  Input Key ->");
        } else if( opt == 7 ) {
            System.out.print("  Input Divied Character ->");
        } else if( opt == 8 ) {
            System.out.print("  Input Password ->");
        } else if( opt == 9 ) {
            System.out.print("  Input UserName ->");
        } else if( opt == 10 ) {
            System.out.print("  Input New Password ->");
        } else if( opt == 11 ) {
            System.out.print("  Input Old Password ->");
        }

        return getInputStream();

    }

    /**
     *  Select Boolean
     */
    static boolean selectBoolean(int opt) {

        // Codes 0, 1, 99 and 100 have prompts; any other code reads an answer with no prompt.
        if( opt == 0 ) {
            System.out.print("  Select Location Flag [OFF / ON Default:OFF] ->");
        } else if( opt == 1 ) {
            System.out.print("  Select Scheam Flag [OFF / ON Default:OFF] ->");
        } else if( opt == 99 ) {
            System.out.print("  Select Auto Continue [OFF / ON Default:OFF] ->");
        } else if( opt == 100 ) {
            System.out.print("  Select To User Thread [OFF / ON Default:OFF] ->");
        }

        String ans = getInputStream();

        // Only exact "ON" or "on" give true. Any other answer, including "On", an empty line or
        // none, gives false, which matches "Default:OFF".
        if( "ON".equals(ans) || "on".equals(ans) ) {
            return true;
        } else {
            return false;
        }

    }

    /**
     *  Input Number
     */
    static int inputNumber(int opt) {

        // Code 4 lists the fetch modes with their numbers, but the number typed is returned as is
        // and not checked against that list.
        if( opt == 0 ) {
            System.out.print("  Input Type Number ->");
        } else if( opt == 1 ) {
            System.out.print("  Input Record ->");
        } else if( opt == 2 ) {
            System.out.print("  Input Move Point ->");
        } else if( opt == 3 ) {
            System.out.print("  Input Location No ->");
        } else if( opt == 4 ) {
            System.out.println("  Input Fetch Mode");
            System.out.print("  [FIRST:1 NEXT:2 ABS:3 RRELAT:4 PREV:5 LAST:6] ->");
        }

        String ans = getInputStream();

        // A null, empty or non-numeric answer gives 0, as does a value outside the int range.
        if( ans == null || ans.length() == 0 ) {
            return 0;
        } else if( ans.equals("0") ) {
            return 0;
        } else {
            try {
                // Integer.valueOf accepts a leading sign, so "-5" gives -5, while "12a" throws and
                // falls to the catch below.
                return Integer.valueOf(ans);
            } catch ( NumberFormatException e ) {
                return 0;
            }
        }

    }

    /**
     *  Input String List
     */
    static List<String> inputStringList() {

        System.out.println("  Input Table Name.");

        boolean loop = true;

        int cnt = 0;

        List<String> tableList = new ArrayList<>();

        while( loop ) {

            System.out.print("  Input Table ->");

            String table = getInputStream();

            // The first table is added with no question asked, so the y/n prompt first appears
            // after the second table and the list always holds at least two names.
            tableList.add(table);

            if( cnt != 0 ) {

                System.out.print("  Continue Input? [y/n] ->");

                String ans = getInputStream();

                // Only n or N stops the loop; y, an empty line or anything else asks for another
                // table.
                if (ans.equals("n") || ans.equals("N")) {
                    loop = false;
                }

            }
            cnt = 1;

        }

        return tableList;

    }

    /**
     * Create Cursor Bind Parameter
     */
    static List<BindCursorParameter> inputBindParam() {

        System.out.println("  Input Bind Parameter.");

        boolean loop = true;

        List<BindCursorParameter> bindList = new ArrayList<>();

        while( loop ) {

            System.out.print("  Input Data ->");

            String data = getInputStream();

            // The length is the count of bytes in the platform default charset, not of characters,
            // so "abc" gives 3 but a multibyte character counts as more than one.
            int length = data.getBytes().length;

            System.out.print("  Input Data Type [1 - 6] ->");

            String type = getInputStream();

            // A null or empty answer defaults to type 1.
            if( type == null || type.length() == 0 ) type = "1";

            BindCursorParameter bind = new BindCursorParameter();
            bind.setData(data);
            bind.setDataLength(length);
            // The 1 to 6 range appears only in the prompt; the typed number is passed on without a
            // range check.
            bind.setDataType(Integer.valueOf(type));

            bindList.add(bind);

            System.out.print("  Continue Input? [y/n] ->");

            String ans = getInputStream();

            // The question follows every entry, so at least one bind parameter is always
            // collected; only n or N ends the input.
            if( ans.equals("n") || ans.equals("N") ) {
                loop = false;
            }

        }

        return bindList;

    }

}
