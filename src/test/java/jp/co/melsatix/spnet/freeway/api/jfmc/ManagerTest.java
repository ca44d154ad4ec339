package jp.co.melsatix.spnet.freeway.api.jfmc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.co.melsatix.spnet.freeway.api.jfwc.AccessFreeWay;
import jp.co.melsatix.spnet.freeway.api.jfwc.LoginParameter;
import jp.co.melsatix.spnet.freeway.exception.FreeWayException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.FreeWayStandIn;

/**
 * The manager jobs of AccessFreeWayManager, AccessManager and the Control classes against the
 * server stand-in.
 */
class ManagerTest {

	static FreeWayStandIn standIn;

	@BeforeAll
	static void startStandIn() throws Exception {
		standIn = new FreeWayStandIn("stubs/standin.properties");
		standIn.start(0);
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		standIn.stop();
	}

	static LoginManagerParameter param(String user, String password) {
		LoginManagerParameter param = new LoginManagerParameter();
		param.setHost("127.0.0.1");
		param.setPort(standIn.getPort());
		param.setUserName(user);
		param.setPassWord(password);
		return param;
	}

	static AccessFreeWayManager admin() throws Exception {
		AccessFreeWayManager manager = new AccessFreeWayManager();
		manager.login(param("admin", "admin123"));
		return manager;
	}

	static UserParameter user(String name, String password, String passwordLimit) {
		UserParameter user = new UserParameter();
		user.setUserName(name);
		user.setUserMemo("memo of " + name);
		user.setPassword(password);
		user.setPasswordLimit(passwordLimit);
		user.setSqlAuthority(UserParameter.USER);
		user.setChangePassword(true);
		return user;
	}

	static UserParameter find(List<UserParameter> users, String name) {
		for (UserParameter user : users) {
			if (user.getUserName().equals(name)) {
				return user;
			}
		}
		return null;
	}

	/** AccessFreeWayでのログイン（DBセッション） */
	static void databaseLogin(String name, String password) throws Exception {
		LoginParameter login = new LoginParameter();
		login.setHost("127.0.0.1");
		login.setPort(standIn.getPort());
		login.setUserName(name);
		login.setPassWord(password);
		login.setClientID("FS");
		login.setEncode(true);
		AccessFreeWay api = new AccessFreeWay();
		api.login(login);
		api.logout();
	}

	@Test
	void managerLoginAndLogout() throws Exception {
		AccessFreeWayManager manager = admin();
		manager.logout();
		assertEquals(120101, assertThrows(ManagerConnectivityException.class,
				manager::getControlFreeWayUser).getErrorCode());
		assertEquals(FreeWayStandIn.ERR_LOGIN, assertThrows(FreeWayException.class,
				() -> new AccessFreeWayManager().login(param("alice", "alice123"))).getErrorCode());
		AccessFreeWayManager refused = new AccessFreeWayManager();
		assertEquals(FreeWayStandIn.ERR_LOGIN, assertThrows(FreeWayException.class,
				() -> refused.login(param("admin", "wrong"))).getErrorCode());
		assertTrue(refused.getFwSocket().getSocket().isClosed());

		AccessManager access = new AccessManager();
		access.login(param("admin", "admin123"));
		assertTrue(access.getControlUserInformation().getUserList().size() >= 3);
		access.logout();
	}

	@Test
	void userListShowsDecodedPasswords() throws Exception {
		AccessFreeWayManager manager = admin();
		List<UserParameter> users = manager.getControlFreeWayUser().getUserList();
		UserParameter admin = find(users, "admin");
		assertEquals("admin123", admin.getPassword());
		assertTrue(admin.canAccessManagerAuthority());
		assertEquals(1, admin.getSqlAuthority());
		UserParameter bob = find(users, "bob");
		assertEquals("Guest user", bob.getUserMemo());
		assertFalse(bob.canAccessManagerAuthority());
		assertTrue(bob.canUseUser());
		manager.logout();
	}

	@Test
	void addUserChecksPasswordSecurityAndDates() throws Exception {
		AccessFreeWayManager manager = admin();
		ControlUserInformation control = manager.getControlFreeWayUser();
		control.addUser(user("newbie", "newbie2027", "20991231"));
		assertEquals("newbie2027", find(control.getUserList(), "newbie").getPassword());
		databaseLogin("newbie", "newbie2027");
		control.addUser(user("kana", "ぱすわーど1a", ""));
		assertEquals("ぱすわーど1a", find(control.getUserList(), "kana").getPassword());
		databaseLogin("kana", "ぱすわーど1a");

		assertEquals(110102, assertThrows(ManagerConnectivityException.class,
				() -> control.addUser(user("short", "ab1", ""))).getErrorCode());
		assertEquals(110101, assertThrows(ManagerConnectivityException.class,
				() -> control.addUser(user("nodigit", "abcdefgh", ""))).getErrorCode());
		assertEquals(110103, assertThrows(ManagerConnectivityException.class,
				() -> control.addUser(user("same123", "same123", ""))).getErrorCode());
		assertEquals(110105, assertThrows(ManagerConnectivityException.class,
				() -> control.addUser(user("past", "past1234", "20200101"))).getErrorCode());
		assertEquals(1132, assertThrows(ManagerConnectivityException.class,
				() -> control.addUser(user("alice", "alice999", ""))).getErrorCode());
		assertEquals(null, find(control.getUserList(), "past"));
		manager.logout();
	}

	@Test
	void updateUserKeepsPasswordHistory() throws Exception {
		AccessFreeWayManager manager = admin();
		ControlUserInformation control = manager.getControlFreeWayUser();
		control.addUser(user("mover", "mover2027", ""));
		UserParameter update = user("mover", "mover2028", "");
		update.setProductCheck("FW");
		control.updateUser(update);
		UserParameter mover = find(control.getUserList(), "mover");
		assertEquals("mover2028", mover.getPassword());
		assertEquals("memo of mover", mover.getUserMemo());
		assertEquals("FW", mover.getProductCheck());
		assertTrue(mover.getPassWordHistory().startsWith(mover.getEncodePassword() + "/"));
		databaseLogin("mover", "mover2028");
		assertEquals(1129, assertThrows(ManagerConnectivityException.class,
				() -> control.updateUser(user("nobody", "nobody2027", ""))).getErrorCode());
		manager.logout();
	}

	@Test
	void deleteUser() throws Exception {
		AccessFreeWayManager manager = admin();
		ControlUserInformation control = manager.getControlFreeWayUser();
		control.addUser(user("leaver", "leaver2027", ""));
		control.deleteUser("leaver");
		assertEquals(null, find(control.getUserList(), "leaver"));
		assertEquals(1129, assertThrows(ManagerConnectivityException.class,
				() -> control.deleteUser("leaver")).getErrorCode());
		manager.logout();
	}

	@Test
	void anUnknownManagerErrorNumberIsThrown() throws Exception {
		AbstractAccessControl control = new AbstractAccessControl() {
			{
				initUnitedData(64);
				fwRecvHeader.setFwHeaderSQLXX(1);
				recvPacket = fwPacket.toFwPacketData(fwRecvHeader.getFwHeader(), "SQLCA:0\u0000\u000099\u0000".getBytes());
				beforeCommand = "ACTRL:";
				setResult();
			}
		};
		assertEquals(99, assertThrows(ManagerConnectivityException.class,
				control::checkAndThrowControlUserInformationError).getErrorCode());
	}

	@Test
	void domainsOfAUserAndAllDomains() throws Exception {
		AccessFreeWayManager manager = admin();
		List<DomainParameter> bobs = manager.getControlFreeWayUser().getRelatedDomainList("bob");
		assertEquals(1, bobs.size());
		assertEquals("SALES", bobs.get(0).getDomainName());
		assertEquals(1129, assertThrows(ManagerConnectivityException.class,
				() -> manager.getControlFreeWayUser().getRelatedDomainList("nobody")).getErrorCode());

		List<DomainParameter> all = manager.getControlFreeWayDomain().getDomainList();
		assertEquals(3, all.size());
		DomainParameter stock = all.get(1);
		assertEquals("STOCK", stock.getDomainName());
		assertEquals("20260401", stock.getStartDate());
		assertEquals("20291231", stock.getEndDate());
		assertEquals("0900", stock.getStartTime());
		assertEquals("1800", stock.getEndTime());
		assertEquals(1, stock.getSwitchFlag());
		manager.logout();
	}

	@Test
	void productLicenceRequestIsRefused() throws Exception {
		AccessFreeWayManager manager = admin();
		ControlProductLicense licence = manager.getSetupFreeWayEnvironment();
		licence.execToGetProductLicense();
		assertEquals(FreeWayStandIn.ERR_REFUSED, licence.fwRecvHeader.getFwHeaderReturn());
		manager.logout();

		AccessManager access = new AccessManager();
		access.login(param("admin", "admin123"));
		licence = access.getSetupFreeWayEnvironment();
		licence.execToGetProductLicense();
		assertEquals(FreeWayStandIn.ERR_REFUSED, licence.fwRecvHeader.getFwHeaderReturn());
		access.logout();
	}
}
