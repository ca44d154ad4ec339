/*
 * Drives AccessFreeWay end to end against a FreeWayStandIn server that the class starts once on a
 * free port and stops after every test has run. A typical test logs in with param, opens the SALES
 * domain through openSales, runs SQL or cursor calls, and logs out. Because all tests share the
 * one server and committed data is seen by later sessions, each test creates tables under its own
 * names. Failures are told apart by class: FreeWayConnectivityException carries client-side
 * argument codes, while FreeWayException carries the server's codes, which are exposed as
 * FreeWayStandIn constants.
 */
package jp.co.melsatix.spnet.freeway.api.jfwc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.melsatix.spnet.freeway.exception.FreeWayException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.FreeWayStandIn;

/**
 * The database session jobs of AccessFreeWay against the server stand-in.
 */
class AccessFreeWayTest {

	static FreeWayStandIn standIn;

	@BeforeAll
	static void startStandIn() throws Exception {
		standIn = new FreeWayStandIn("stubs/standin.properties");
		// start(0) binds any free port; param reads it back through getPort, so no test can
		// connect before this runs.
		standIn.start(0);
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		standIn.stop();
	}

	/**
	 * Every login uses kill timer 30, code 1, client ID "FS" and product "FW"; only the user,
	 * password, encryption flag and infoType change between tests.
	 */
	static LoginParameter param(String user, String password, boolean encode, int infoType) {
		LoginParameter param = new LoginParameter();
		param.setHost("127.0.0.1");
		param.setPort(standIn.getPort());
		param.setUserName(user);
		param.setPassWord(password);
		param.setKillTimer(30);
		param.setCode(1);
		param.setEncode(encode);
		param.setClientID("FS");
		param.setUserInformationType(infoType);
		param.setProductID("FW");
		return param;
	}

	/** aliceでログインしてドメインを開いたセッション */
	static AccessFreeWay openSales(boolean encode) throws Exception {
		AccessFreeWay api = new AccessFreeWay();
		api.login(param("alice", "alice123", encode, 0));
		api.openDomain("SALES", AccessFreeWay.LOCATION_OFF, 0);
		return api;
	}

	/**
	 * Passes record as the rows-per-block size; the tests use 0 whenever no paging is wanted.
	 */
	static FreeWayResult sql(AccessFreeWay api, String sql, int record) throws Exception {
		return api.executeSql(sql, record, 1, "T", "", false);
	}

	@Test
	void loginWithAndWithoutEncryptionAndLogout() throws Exception {
		AccessFreeWay api = new AccessFreeWay();
		// Before login the call fails on the client side with 120001, and getFreeWayResult still
		// returns an object rather than null.
		assertEquals(120001, assertThrows(FreeWayConnectivityException.class, () -> api.getDomainList(0)).getErrorCode());
		assertNotNull(api.getFreeWayResult());

		// With encryption and infoType 1, login returns the user's authority 2, memo, three role
		// entries and a packet length of 8192.
		LoginUserInformation info = api.login(param("alice", "alice123", true, 1));
		assertEquals(2, info.getSqlAuthority());
		assertEquals("Sales staff", info.getUserMemo());
		assertEquals(3, info.getRoleAndLdapInformationList().size());
		assertEquals(8192, info.getFwPacketLength());
		// Status is 1 while logged in and 0 after logout; a refused login also leaves it at 0.
		assertEquals(1, api.getStatus());
		api.logout();
		assertEquals(0, api.getStatus());

		// The same AccessFreeWay object logs in again, this time unencrypted; infoType 3 adds the
		// last login date and role aliases.
		info = api.login(param("alice", "alice123", false, 3));
		assertNotNull(info.getLastLoginDate());
		assertEquals("Region", info.getRoleAndLdapInformationList().get(0).getAlias());
		api.logout();

		// A refused login arrives as FreeWayException carrying the server's code and its message
		// text unchanged.
		FreeWayException refused = assertThrows(FreeWayException.class,
				() -> api.login(param("alice", "wrong", true, 0)));
		assertEquals(FreeWayStandIn.ERR_LOGIN, refused.getErrorCode());
		assertEquals("user name or password is wrong", refused.getErrorMessage());
		assertEquals(0, api.getStatus());
	}

	@Test
	void domainListsAndRoles() throws Exception {
		AccessFreeWay api = new AccessFreeWay();
		api.login(param("alice", "alice123", true, 0));
		// The argument selects which domain list is returned: for alice, 0 gives three domains, 1
		// gives two, and 2 gives application domains flagged 1.
		assertEquals(3, api.getDomainList(0).size());
		assertEquals(2, api.getDomainList(1).size());
		List<DomainInformation> apps = api.getDomainList(2);
		assertEquals("ORDERAPP", apps.get(0).getDomainName());
		assertEquals(1, apps.get(0).getApplicationFlag());
		List<RoleAndLdapInformation> roles = api.getDomainRole("SALES");
		assertEquals(2, roles.size());
		assertEquals("East", roles.get(0).getValue());
		// An unknown domain yields an empty role list, not an exception.
		assertEquals(0, api.getDomainRole("NOPE").size());
		api.logout();
	}

	@Test
	void openAndCloseDomain() throws Exception {
		AccessFreeWay api = new AccessFreeWay();
		api.login(param("alice", "alice123", true, 0));
		// With LOCATION_ON, openDomain returns location rows naming the domain, location number 1
		// and the database user.
		List<LocationInformation> location = api.openDomain("STOCK", AccessFreeWay.LOCATION_ON, 0);
		assertEquals("STOCK", location.get(0).getDomainName());
		assertEquals(1, location.get(0).getLocationNo());
		assertEquals("alice", location.get(0).getDbUser());
		assertEquals("STOCK", api.getOpenDomainName());
		assertTrue(api.isDomainOpen());
		api.closeDomain();
		// closeDomain drops the status back to 1, logged in with no domain open, rather than to 0.
		assertEquals(1, api.getStatus());
		// A third argument of 3 is refused on the client with 110007, whereas the unknown domain
		// HIDDEN reaches the server and is refused with ERR_STATE.
		assertEquals(110007, assertThrows(FreeWayConnectivityException.class,
				() -> api.openDomain("SALES", AccessFreeWay.LOCATION_ON, 3)).getErrorCode());
		assertEquals(FreeWayStandIn.ERR_STATE,
				assertThrows(FreeWayException.class, () -> api.openDomain("HIDDEN", false, 0)).getErrorCode());
		api.logout();
	}

	@Test
	void sqlComesBackInBlocks() throws Exception {
		AccessFreeWay api = openSales(true);
		sql(api, "CREATE TABLE BLOCKS (ID INT PRIMARY KEY, NAME VARCHAR(10))", 0);
		// For the INSERT ... SELECT, getTotalDataCount reports the 7 affected rows.
		assertEquals(7, sql(api, "INSERT INTO BLOCKS SELECT X, 'n' || X FROM SYSTEM_RANGE(1, 7)", 0).getTotalDataCount());

		// With a block size of 3, the first reply holds rows 1 to 3 as strings, but
		// getTotalDataCount still reports all 7. The loop keeps calling continueExecuteSql until
		// isContinue is false and gathers 4, 5, 6 and 7.
		FreeWayResult first = sql(api, "SELECT ID, NAME FROM BLOCKS ORDER BY ID", 3);
		assertEquals(2, first.getColumnCount());
		assertEquals(Arrays.asList("1", "n1"), first.getDataList().get(0));
		assertEquals(7, first.getTotalDataCount());
		assertTrue(api.isContinue());
		List<Object> ids = new ArrayList<Object>();
		while (api.isContinue()) {
			for (List<Object> row : api.continueExecuteSql().getDataList()) {
				ids.add(row.get(0));
			}
		}
		assertEquals(Arrays.asList("4", "5", "6", "7"), ids);

		// cancelExecuteSql drops the rows still pending, so a later continue is refused with
		// ERR_STATE.
		sql(api, "SELECT ID FROM BLOCKS", 2);
		api.cancelExecuteSql();
		assertEquals(FreeWayStandIn.ERR_STATE, assertThrows(FreeWayException.class, api::continueExecuteSql).getErrorCode());

		// A syntax error raises ERR_SQL with the database's message. getFreeWayResult keeps the
		// same message, but its code is the database's own 42001; the test then rolls back before
		// logging out.
		FreeWayException bad = assertThrows(FreeWayException.class, () -> sql(api, "SELEC * FROM BLOCKS", 0));
		assertEquals(FreeWayStandIn.ERR_SQL, bad.getErrorCode());
		assertTrue(bad.getErrorMessage().contains("Syntax error"));
		assertEquals(bad.getErrorMessage(), api.getFreeWayResult().getErrorMessage());
		assertEquals(42001, api.getFreeWayResult().getErrorCode());
		api.rollback();
		api.logout();
	}

	@Test
	void tablesColumnsAndJoins() throws Exception {
		AccessFreeWay api = openSales(false);
		StringBuilder ddl = new StringBuilder();
		// Sends 101 CREATE TABLE statements joined by semicolons in one executeSql call.
		for (int i = 0; i < 101; i++) {
			ddl.append("CREATE TABLE MANY").append(i).append(" (ID INT);");
		}
		sql(api, ddl.toString(), 0);
		sql(api, "CREATE TABLE PARENTS (ID INT PRIMARY KEY, NOTE VARCHAR(5) NOT NULL)", 0);
		sql(api, "CREATE TABLE CHILDREN (NO INT, PARENT_ID INT REFERENCES PARENTS(ID))", 0);

		List<TableInformation> tables = new ArrayList<TableInformation>(api.getTableList());
		// getTableList returns the first 100 tables and continueFetchingTableInformation the rest
		// while isContinue holds. The count is checked with >= because other tests' tables may
		// also be present.
		assertEquals(100, tables.size());
		while (api.isContinue()) {
			tables.addAll(api.continueFetchingTableInformation());
		}
		assertTrue(tables.size() >= 103);

		// The lower-case name still finds PARENTS. Column 1 is NOTE, not nullable, with precision
		// 5 from VARCHAR(5).
		List<ColumnDetail> columns = api.getColumnList("parents");
		assertEquals("NOTE", columns.get(1).getColumnName());
		assertFalse(columns.get(1).isNillable());
		assertEquals(5, columns.get(1).getPrecison());

		// The one join comes from the foreign key, with the referencing table CHILDREN on the
		// left.
		List<JoinInformation> joins = api.getJoinList(Arrays.asList("PARENTS", "CHILDREN"), 0);
		assertEquals(1, joins.size());
		assertEquals("CHILDREN", joins.get(0).getTableLeft());
		assertEquals("PARENT_ID", joins.get(0).getFieldLeft());
		assertEquals("PARENTS", joins.get(0).getTableRight());
		api.logout();
	}

	@Test
	void rollbackDropsAndCommitKeeps() throws Exception {
		AccessFreeWay api = openSales(true);
		// Rollback undoes only the insert of 1; the table remains for the insert of 2. After
		// commit, a second unencrypted session sees exactly that one row.
		sql(api, "CREATE TABLE TX (ID INT)", 0);
		sql(api, "INSERT INTO TX VALUES (1)", 0);
		api.rollback();
		sql(api, "INSERT INTO TX VALUES (2)", 0);
		api.commit();
		AccessFreeWay other = openSales(false);
		FreeWayResult seen = sql(other, "SELECT ID FROM TX", 0);
		assertEquals(1, seen.getDataCount());
		assertEquals("2", seen.getDataList().get(0).get(0));
		other.logout();
		api.logout();
	}

	@Test
	void passwordChangeWithoutLogin() throws Exception {
		AccessFreeWay api = new AccessFreeWay();
		// updateUserPassword needs no login because it connects to the host and port it is given.
		// Both the long overload and the host-and-port form are used, and each old password stops
		// working afterwards.
		api.updateUserPassword("bob", "bob123", "bob456", "127.0.0.1", standIn.getPort(), "FS", "FW", 1);
		assertThrows(FreeWayException.class, () -> api.login(param("bob", "bob123", true, 0)));
		new AccessFreeWay().updateUserPassword("bob", "bob456", "bob789", "127.0.0.1", standIn.getPort());
		api.login(param("bob", "bob789", true, 0));
		api.logout();
		// With a wrong old password, either overload fails and leaves the object's socket closed.
		assertEquals(FreeWayStandIn.ERR_LOGIN, assertThrows(FreeWayException.class,
				() -> api.updateUserPassword("bob", "bob123", "x", "127.0.0.1", standIn.getPort())).getErrorCode());
		assertTrue(api.getFwSocket().getSocket().isClosed());
		assertThrows(FreeWayException.class,
				() -> api.updateUserPassword("bob", "bob123", "bob000", "127.0.0.1", standIn.getPort(), "FS", "FW", 1));
		assertTrue(api.getFwSocket().getSocket().isClosed());
	}

	@Test
	void licenceIsNeverServed() throws Exception {
		AccessFreeWay api = new AccessFreeWay();
		api.login(param("alice", "alice123", true, 0));
		// The server refuses consumptionLicense. returnLicense then fails on the client with
		// 120003, and getConsumeLicense stays 0.
		assertEquals(FreeWayStandIn.ERR_REFUSED, assertThrows(FreeWayException.class, api::consumptionLicense).getErrorCode());
		assertEquals(120003, assertThrows(FreeWayConnectivityException.class, api::returnLicense).getErrorCode());
		assertEquals(0, api.getConsumeLicense());
		api.logout();
	}

	/**
	 * Takes alternating type constants and text values; each data length is the text's byte count
	 * in the default charset.
	 */
	static List<BindCursorParameter> binds(Object... typeAndData) {
		List<BindCursorParameter> list = new ArrayList<BindCursorParameter>();
		for (int i = 0; i < typeAndData.length; i += 2) {
			BindCursorParameter bind = new BindCursorParameter();
			bind.setDataType((Integer) typeAndData[i]);
			bind.setData((String) typeAndData[i + 1]);
			bind.setDataLength(bind.getData().getBytes().length);
			list.add(bind);
		}
		return list;
	}

	static List<Object> ids(FreeWayResult result) {
		List<Object> ids = new ArrayList<Object>();
		for (List<Object> row : result.getDataList()) {
			ids.add(row.get(0));
		}
		return ids;
	}

	@Test
	void cursorsArePreparedBoundExecutedFetchedAndClosed() throws Exception {
		AccessFreeWay api = openSales(true);
		sql(api, "CREATE TABLE GOODS (ID INT, NAME VARCHAR(9), PRICE DECIMAL(6,2), ADDED DATE)", 0);
		sql(api, "INSERT INTO GOODS SELECT X, 'g' || X, X * 2.5, DATEADD('DAY', X, DATE '2026-01-01') FROM SYSTEM_RANGE(1, 10)", 0);
		// prepareCursor hands out names starting at C1, and isOpenCursor confirms the cursor is
		// open.
		String cursor = api.prepareCursor("SELECT ID FROM GOODS WHERE ID > ? AND PRICE >= ? AND ADDED > ? AND NAME <> ? ORDER BY ID",
				3, 1, "GOODS", false);
		assertEquals("C1", cursor);
		assertTrue(api.isOpenCursor("C1"));
		// Values are bound as text, with the date as yyyyMMdd. ADDED is 1 January plus ID days, so
		// ADDED > 3 January needs ID >= 3, and NAME <> 'g4' drops 4. That leaves 3, 5, 6, 7, 8, 9
		// and 10, which is 7 rows.
		api.bindCursor(cursor, binds(BindCursorParameter.INTEGER, "1", BindCursorParameter.NUMERIC, "5.0",
				BindCursorParameter.DATE, "20260103", BindCursorParameter.CHARACTER, "g4"));
		assertEquals(7, api.executeCursor(cursor));

		// FETCH_FIRST of 3 gives 3, 5, 6; continueFetchCursor gives 7, 8, 9; FETCH_NEXT then
		// returns the last row 10 and isContinue turns false.
		FreeWayResult first = api.fetchCursor(cursor, AccessFreeWay.FETCH_FIRST, 0, 3);
		assertEquals(Arrays.asList("3", "5", "6"), ids(first));
		assertTrue(api.isContinue());
		assertEquals(Arrays.asList("7", "8", "9"), ids(api.continueFetchCursor(cursor)));
		assertEquals(Arrays.asList("10"), ids(api.fetchCursor(cursor, AccessFreeWay.FETCH_NEXT, 0, 3)));
		assertFalse(api.isContinue());
		// In the result order 3, 5, 6, 7, 8, 9, 10, FETCH_ABS 4 starts at the fourth row, 7. The
		// expected ids of the RELAT, PREV and LAST fetches pin down how each mode positions the
		// cursor.
		assertEquals(Arrays.asList("7", "8"), ids(api.fetchCursor(cursor, AccessFreeWay.FETCH_ABS, 4, 2)));
		assertEquals(Arrays.asList("8", "9"), ids(api.fetchCursor(cursor, AccessFreeWay.FETCH_RELAT, 1, 2)));
		assertEquals(Arrays.asList("6", "7"), ids(api.fetchCursor(cursor, AccessFreeWay.FETCH_PREV, 0, 2)));
		assertEquals(Arrays.asList("9", "10"), ids(api.fetchCursor(cursor, AccessFreeWay.FETCH_LAST, 0, 2)));
		// C9 is refused on the client with 110012, by the same name rule that
		// CheckError.checkCursorName applies.
		assertEquals(110012, assertThrows(FreeWayConnectivityException.class,
				() -> api.fetchCursor("C9", AccessFreeWay.FETCH_FIRST, 0, 1)).getErrorCode());

		// C2 to C8 fill the eight names; a ninth prepare is refused with ERR_STATE, and closing C3
		// lets the next prepare reuse C3.
		for (int i = 2; i <= 8; i++) {
			assertEquals("C" + i, api.prepareCursor("SELECT " + i, 0, 1, "GOODS", false));
		}
		assertEquals(FreeWayStandIn.ERR_STATE, assertThrows(FreeWayException.class,
				() -> api.prepareCursor("SELECT 9", 0, 1, "GOODS", false)).getErrorCode());
		api.closeCursor("C3");
		assertFalse(api.isOpenCursor("C3"));
		assertEquals("C3", api.prepareCursor("SELECT 3", 0, 1, "GOODS", false));

		api.closeCursor("C2");
		// C2 is closed first to free a slot. The update adds 1.25 to the three rows with ID below
		// 4, so executeCursor returns 3.
		String update = api.prepareCursor("UPDATE GOODS SET PRICE = PRICE + ? WHERE ID < ?", 0, 1, "GOODS", false);
		api.bindCursor(update, binds(BindCursorParameter.MONEY, "1.25", BindCursorParameter.INTEGER, "4"));
		assertEquals(3, api.executeCursor(update));
		api.logout();
	}

	@Test
	void aClientKeyCancelsTheWorkOfItsSession() throws Exception {
		AccessFreeWay api = openSales(true);
		// After setClientKey, another session (bob) can cancel this session's work with
		// cancleDBsession, while an unknown key gives ERR_STATE. Once cancelled, both the pending
		// SQL block and the open cursor are refused with ERR_STATE.
		api.setClientKey("KEY-1", "FS");
		sql(api, "CREATE TABLE WAITS (ID INT)", 0);
		sql(api, "INSERT INTO WAITS SELECT X FROM SYSTEM_RANGE(1, 5)", 0);
		sql(api, "SELECT ID FROM WAITS", 2);
		String cursor = api.prepareCursor("SELECT ID FROM WAITS", 0, 1, "WAITS", false);
		api.executeCursor(cursor);

		AccessFreeWay cancel = new AccessFreeWay();
		cancel.login(param("bob", "bob123", false, 0));
		assertEquals(FreeWayStandIn.ERR_STATE, assertThrows(FreeWayException.class,
				() -> cancel.cancleDBsession("NO-SUCH-KEY")).getErrorCode());
		cancel.cancleDBsession("KEY-1");
		cancel.logout();

		assertEquals(FreeWayStandIn.ERR_STATE, assertThrows(FreeWayException.class, api::continueExecuteSql).getErrorCode());
		assertEquals(FreeWayStandIn.ERR_STATE, assertThrows(FreeWayException.class,
				() -> api.fetchCursor(cursor, AccessFreeWay.FETCH_FIRST, 0, 1)).getErrorCode());
		api.logout();
	}
}
