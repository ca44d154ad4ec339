/*
 * Formats results and metadata returned by the FreeWay API as labeled text on standard output,
 * with one static method per kind of object. The two query-result printers walk a FreeWayResult in
 * three blocks: column metadata (SQLDA), the fetched rows (SQLDT) and a row count (SQLCA). They
 * then print the fetch cursor start and end points, and they differ only in that printJfwcResult
 * also prints the size of the data list. The other methods each take a login object or a list of
 * domains, roles, tables, columns or joins and print its fields as bracketed lines. Nothing is
 * kept between calls, so the methods can be called in any order.
 */
package jp.co.melsatix.spnet.freeway.testapi.jfwc;

import java.util.List;

import jp.co.melsatix.spnet.freeway.api.jfwc.ColumnDetail;
import jp.co.melsatix.spnet.freeway.api.jfwc.DomainInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.FreeWayResult;
import jp.co.melsatix.spnet.freeway.api.jfwc.JoinInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.LoginUserInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.RoleAndLdapInformation;
import jp.co.melsatix.spnet.freeway.api.jfwc.TableInformation;

/**
 * Holds only package-private static methods and no fields, so it is used without creating an
 * instance.
 */
public class TestJfwcPrint {

    /*########################################
    method : printJfwcResult

    params : FreeWayResult
    return : void
    　
    　Get the Query Result (Metadata/RecordSet) and
    　Print it.
    ########################################*/

    static void printJfwcResult(
            FreeWayResult result) {

        System.out.println("#------------------------------------");
        System.out.println("  < SQLDA >");
        // The loop bound comes from getColumnCount while the entries come from
        // getColumnDetailList, so the list must hold at least that many entries or get(i) throws
        // IndexOutOfBoundsException; a count of zero prints only the SQLDA heading.
        for (int i = 0; i < result.getColumnCount(); i++) {
            List<ColumnDetail> sqlda = result.getColumnDetailList();
            System.out.print("  Column Name ["
                    + sqlda.get(i).getColumnName() + "] / ");
            System.out.print("Data Type ["
                    + sqlda.get(i).getDataType() + "] / ");
            System.out.println("Scale ["
                    + sqlda.get(i).getScale() + "]");
            System.out.print("  Precision ["
                    + sqlda.get(i).getPrecison() + "] / ");
            System.out.print("ByteLength ["
                    + sqlda.get(i).getByteLength() + "] / ");
            // Nullability prints as OK when isNillable is true and NG otherwise, so a nullable
            // column shows "Set Null [OK]".
            String checkNull = "NG";
            if (sqlda.get(i).isNillable()) {
                checkNull = "OK";
            }
            System.out.println("Set Null ["
                    + checkNull + "]");
            System.out.println();
        }

        System.out.println("");
        System.out.println("  < SQLDT >");
        List<List<Object>> sqldt = result.getDataList();
        // Printing the list size here lets the reader compare how many rows the list actually
        // holds with the data count that bounds the loop below.
        System.out.println("dataList Size ["
                + sqldt.size() + "]");
        int dataCnt = result.getDataCount();
        // Rows are bounded by getDataCount, not by the list size, so the count must not exceed
        // sqldt.size(); each row prints one bracketed line per cell and then a blank line.
        for (int i = 0; i < dataCnt; i++) {
            List<Object> record = sqldt.get(i);
            for (int j = 0; j < record.size(); j++) {
                // Each cell is cast to String, so every cell must be a String or null, and null
                // prints as "[null]"; a cell of any other type throws ClassCastException.
                System.out.println("  ["
                        + (String)record.get(j) + "]");
            }
            System.out.println();
        }

        // The shown count falls back to the fetched row count when the total is zero: a total of 0
        // with 5 rows fetched prints "SQLCA = 5  (0)", while a total of 120 prints "SQLCA = 120
        // (120)". The raw total always appears in the parentheses.
        int printCnt = result.getTotalDataCount();
        if (result.getTotalDataCount() == 0) {
            printCnt =  dataCnt;
        }
        System.out.println("");
        System.out.println("  < SQLCA >");
        System.out.println("   SQLCA = "
                + printCnt
                + "  ("
                + result.getTotalDataCount()
                + ")");
        System.out.println("");
        System.out.println("#------------------------------------");
        System.out.println("");
        // The cursor start and end points are printed exactly as the result reports them, after
        // the closing rule of the result blocks.
        System.out.println("Fetch Start ["
                + result.getFetchCursorStartPoint()
                + "] - End ["
                + result.getFetchCursorEndPoint()
                + "]");
    }

    /*########################################
    method : printJfwcResultSimple

    params : FreeWayResult
    return : void
    　
    　Get the Query Result (Metadata/RecordSet) and
    　Print it.
    ########################################*/

    static void printJfwcResultSimple(
            FreeWayResult result) {

        // Same layout as printJfwcResult except that the data list size line is left out, and the
        // same rule applies: the column list must be at least as long as the column count.
        System.out.println("#------------------------------------");
        System.out.println("  < SQLDA >");
        for (int i = 0; i < result.getColumnCount(); i++) {
            List<ColumnDetail> sqlda = result.getColumnDetailList();
            System.out.print("  Column Name ["
                    + sqlda.get(i).getColumnName() + "] / ");
            System.out.print("Data Type ["
                    + sqlda.get(i).getDataType() + "] / ");
            System.out.println("Scale ["
                    + sqlda.get(i).getScale() + "]");
            System.out.print("  Precision ["
                    + sqlda.get(i).getPrecison() + "] / ");
            System.out.print("ByteLength ["
                    + sqlda.get(i).getByteLength() + "] / ");
            String checkNull = "NG";
            if (sqlda.get(i).isNillable()) {
                checkNull = "OK";
            }
            System.out.println("Set Null ["
                    + checkNull + "]");
            System.out.println();
        }

        System.out.println("");
        System.out.println("  < SQLDT >");
        List<List<Object>> sqldt = result.getDataList();
        int dataCnt = result.getDataCount();
        // As above, the data count must not exceed the list size, and every cell must be a String
        // or null because of the cast below.
        for (int i = 0; i < dataCnt; i++) {
            List<Object> record = sqldt.get(i);
            for (int j = 0; j < record.size(); j++) {
                System.out.println("  ["
                        + (String)record.get(j) + "]");
            }
            System.out.println();
        }

        // Same fallback as in printJfwcResult: a zero total shows the fetched row count, and the
        // raw total still appears in the parentheses.
        int printCnt = result.getTotalDataCount();
        if (result.getTotalDataCount() == 0) {
            printCnt =  dataCnt;
        }
        System.out.println("");
        System.out.println("  < SQLCA >");
        System.out.println("   SQLCA = "
                + printCnt
                + "  ("
                + result.getTotalDataCount()
                + ")");
        System.out.println("");
        System.out.println("#------------------------------------");
        System.out.println("");
        System.out.println("Fetch Start ["
                + result.getFetchCursorStartPoint()
                + "] - End ["
                + result.getFetchCursorEndPoint()
                + "]");
    }

    /*########################################
    method : printLoginUserInformation

    params : LoginUserInformation
    return : void
    　
    　Get User-Information and
    　Print it.
    ########################################*/

    static void printLoginUserInformation(
            LoginUserInformation loginResult) {

        System.out.println("### Login User Information ###");
        System.out.println("Can Change Password ["
                + loginResult.canChangePassword() + "]");
        System.out.println("PasswordRemainderDay ["
                + loginResult.getPasswordRemainderDay() + "]");
        // The numeric SQL authority maps to a label: 1 gives ADMIN, 2 gives USER, and every other
        // value, including 0 or a negative number, gives GUEST.
        int auth = loginResult.getSqlAuthority();
        String authorty;
        if (auth == 1) {
            authorty = "ADMIN";
        } else if (auth == 2) {
            authorty = "USER";
        } else {
            authorty = "GUEST";
        }
        System.out.println("Authority ["
                + authorty + "]");
        System.out.println("User Memo ["
                + loginResult.getUserMemo() + "]");
        System.out.println("#######################");

        // Display Last Login only if it is set.
        if (loginResult.getLastLoginDate() != null) {
            System.out.println("Last Login ["
                    + loginResult.getLastLoginDate() + "]");
        }
        System.out.println();
        // The role block is skipped entirely when the list is null; an empty list prints only the
        // heading "ROLE Information.".
        if (loginResult.getRoleAndLdapInformationList() != null) {
            System.out.println("ROLE Information.");
            List<RoleAndLdapInformation> roleList
            = loginResult.getRoleAndLdapInformationList();
            for (int i = 0; i < roleList.size(); i++) {
                RoleAndLdapInformation role = roleList.get(i);
                System.out.println("Role Type  ["
                        + role.getType() + "]");
                System.out.println("Role Alias ["
                        + role.getAlias() + "]");
                System.out.println("Role Code  ["
                        + role.getCode() + "]");
                System.out.println("Role Value ["
                        + role.getValue() + "]");
                System.out.println("----------");
            }
        }
    }

    /*########################################
    method : printDomainList

    params : List<DomainInformation>
    return : void
    　
    　Get the DomainName-List and
    　Print it.
    ########################################*/

    static void printDomainList(
            List<DomainInformation> domainList) {

        System.out.println("### Domain List ###");
        // Expects a non-null list, and an empty list prints only the header; each entry prints its
        // domain name and memo and then a separator line.
        for (int i = 0; i < domainList.size(); i++) {
            DomainInformation domain = domainList.get(i);
            System.out.println("Domain ["
                    + domain.getDomainName() + "]");
            System.out.println("Mwmo   ["
                    + domain.getDomainMemo() + "]");
            System.out.println("------------------------");
        }
    }

    /*########################################
    method : printRoleList

    params : List<RoleAndLdapInformation>
    return : void
    　
    　Get the Role-List and
    　Print it.
    ########################################*/

    static void printRoleList(
            List<RoleAndLdapInformation> roleList) {

        System.out.println("### Role List ###");
        // A null list and an empty list both print "No Role.", so the get(0) calls below are
        // reached only when there is at least one entry.
        if (roleList == null
                || roleList.size() == 0) {

            System.out.println("No Role.");
        } else {
            // Name and memo come from the first entry only and are printed once above the entries;
            // the memo is appended directly after the closing bracket with no separator.
            System.out.println("Role Name ["
                    + roleList.get(0).getName() + "]"
                    + roleList.get(0).getMemo());

            // The loop starts again at index 0, so the first entry's type, alias, code and value
            // are printed like those of every other entry.
            for (int i = 0; i < roleList.size(); i++) {
                RoleAndLdapInformation role = roleList.get(i);
                System.out.println("Type  ["
                        + role.getType() + "]");
                System.out.println("Alias ["
                        + role.getAlias() + "]");
                System.out.println("Code  ["
                        + role.getCode() + "]");
                System.out.println("Value ["
                        + role.getValue() + "]");
                System.out.println("------------------------");
            }
        }
    }

    /*########################################
    method : printTableLList

    params : List<TableInformation>
    return : void
    　
    　Get the TableName-List and
    　Print it.
    ########################################*/

    static void printTableLList(
            List<TableInformation> tableList) {

        System.out.println("### Table List ###");
        // Each table prints its name and type on separate lines and then a separator; an empty
        // list prints only the header.
        for (int i = 0; i < tableList.size(); i++) {
            TableInformation table = tableList.get(i);
            System.out.println("Table Name ["
                    + table.getTableName());
            System.out.println("Table Type ["
                    + table.getTableType());
            System.out.println("----------");
        }
    }

    /*########################################
    method : printComunList

    params : List<ColumnDetail>
    return : void
    　
    　Get the ColumnName-List and
    　Print it.
    ########################################*/

    static void printComunList(
            List<ColumnDetail> columnList) {

        System.out.println("### Column List ###");
        // Prints the same fields as the SQLDA block of printJfwcResult, one per line, but
        // nullability appears as the raw boolean true or false rather than OK or NG.
        for (int i = 0; i < columnList.size(); i++) {
            ColumnDetail column = columnList.get(i);
            System.out.println("Column Name ["
                    + column.getColumnName() + "]");
            System.out.println("Column Type ["
                    + column.getDataType() + "]");
            System.out.println("Scale       ["
                    + column.getScale() + "]");
            System.out.println("Precision   ["
                    + column.getPrecison() + "]");
            System.out.println("Byte Length ["
                    + column.getByteLength() + "]");
            System.out.println("Null OK?    ["
                    + column.isNillable() + "]");
            System.out.println("----------");
        }
    }

    /*#########################################
    method : printJoinList

    params : List<JoinInformation>
    return : void
    　
    　Get the JoinList and
    　Print it.
    ########################################*/

    static void printJoinList(
            List<JoinInformation> joinList) {

        System.out.println("### Join List ###");
        // Each join prints the left table and field on one line, the right table and field on the
        // next, and then a separator.
        for (int i = 0; i < joinList.size(); i++) {
            JoinInformation join = joinList.get(i);
            System.out.println("Left Table ["
                    + join.getTableLeft() + "]"
                    + " Field [" + join.getFieldLeft() + "]");
            System.out.println("Right Table ["
                    + join.getTableRight() + "]"
                    + " Field ["
                    + join.getFieldRight() + "]");
            System.out.println("----------");
        }
    }
}
