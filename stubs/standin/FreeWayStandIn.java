/*
 * FreeWayStandIn: a stand-in for the FreeWay server and its manager, not the real server.
 * It serves database sessions (FCONN:) and manager sessions (SCONN:) on one loopback port, keeps
 * users, domains and roles in memory from stubs/standin.properties, and hands the database work
 * to H2 in memory (one database per domain). Every reply is computed from the request, the store
 * and H2. No licence is served: FLCIN:, FLCOU: and SGCON: are always refused.
 */
package standin;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.melsatix.spnet.freeway.common.Commons;
import jp.co.melsatix.spnet.freeway.common.DateKit;
import jp.co.melsatix.spnet.freeway.common.Encryption;
import jp.co.melsatix.spnet.freeway.communication.socket.RandomData;
import jp.co.melsatix.spnet.freeway.controldatas.ControlHeader;
import jp.co.melsatix.spnet.freeway.controldatas.ControlPacket;

public class FreeWayStandIn {

	/** 電文の暗号キー（クライアントと同じ） */
	static final String KEY = "1234567890123456";

	/** 応答コード */
	public static final int ERR_LOGIN = 102001;
	public static final int ERR_STATE = 102002;
	public static final int ERR_SQL = 102003;
	public static final int ERR_REFUSED = 102004;
	public static final int ERR_COMMAND = 102009;

	static final String[] AUTHORITY = { "", "ADMIN", "USER", "GUEST" };
	/** 管理サーバーのエラー番号（UNIX） */
	static final int USER_EXISTS = 1132;
	static final int NO_USER = 1129;

	final Properties settings = new Properties();
	final Map<String, User> users = new LinkedHashMap<String, User>();
	/** [name, memo, switch flag, application flag, start date, end date, start time, end time, status, users] */
	final List<String[]> domains = new ArrayList<String[]>();
	/** [user, domain, type, alias, code, value] */
	final List<String[]> roles = new ArrayList<String[]>();
	/** ZSETC:で登録されたクライアントキー */
	final Map<String, Session> clientKeys = new ConcurrentHashMap<String, Session>();

	private ServerSocket server;
	private Thread acceptThread;

	public static void main(String[] args) throws Exception {
		FreeWayStandIn standIn = new FreeWayStandIn(args.length > 0 ? args[0] : "stubs/standin.properties");
		standIn.start(Integer.parseInt(standIn.settings.getProperty("port")));
		System.out.println("FreeWay stand-in listening on " + InetAddress.getLoopbackAddress().getHostAddress()
				+ ":" + standIn.getPort());
		standIn.acceptThread.join();
	}

	public FreeWayStandIn(String settingsFile) throws IOException {
		try (Reader in = new FileReader(settingsFile)) {
			settings.load(in);
		}
		for (int i = 1; settings.getProperty("user." + i) != null; i++) {
			String[] u = settings.getProperty("user." + i).split(",", 5);
			User user = new User(u[0]);
			user.setPassword(u[1]);
			user.sqlAuthority = Integer.parseInt(u[2]);
			user.manager = u[3].equals("1");
			user.memo = u[4];
			users.put(user.name, user);
		}
		for (int i = 1; settings.getProperty("domain." + i) != null; i++) {
			domains.add(settings.getProperty("domain." + i).split(",", 10));
		}
		for (int i = 1; settings.getProperty("role." + i) != null; i++) {
			roles.add(settings.getProperty("role." + i).split(",", 6));
		}
	}

	/** ループバックの指定ポート（0なら空きポート）で待ち受けを始める */
	public void start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		acceptThread = new Thread(() -> {
			try {
				while (true) {
					Thread session = new Thread(new Session(server.accept()));
					session.setDaemon(true);
					session.start();
				}
			} catch (IOException e) {
				// 待ち受けソケットが閉じられた
			}
		});
		acceptThread.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	User findUser(String name) {
		synchronized (users) {
			return users.get(name);
		}
	}

	/** ユーザーが使えるドメイン */
	List<String[]> domainsOf(String user) {
		List<String[]> list = new ArrayList<String[]>();
		for (String[] d : domains) {
			for (String name : d[9].split(" ")) {
				if (name.equals(user)) {
					list.add(d);
				}
			}
		}
		return list;
	}

	/** ユーザーのロール行 [type, alias, code, value]。domainがnullなら全ドメイン */
	List<String[]> rolesOf(String user, String domain) {
		List<String[]> list = new ArrayList<String[]>();
		for (String[] r : roles) {
			if (r[0].equals(user) && (domain == null || r[1].equals(domain))) {
				list.add(new String[] { r[2], r[3], r[4], r[5] });
			}
		}
		return list;
	}

	/** 登録ユーザー。パスワードは大文字のユーザー名をキーに暗号化して持つ */
	static class User {
		final String name;
		String password;
		String memo = "";
		String userLimit = "0";
		String passwordLimit = "";
		String history = "";
		String updateDate = DateKit.getNowDate();
		String lastLogin = "";
		String product = "";
		int sqlAuthority;
		int period;
		int lockCount;
		boolean manager;
		boolean change = true;
		boolean nextChange;

		User(String name) {
			this.name = name;
		}

		void setPassword(String plain) {
			byte[] enc = Encryption.getEncodeData(plain.getBytes(), plain.length(), plain.length() * 2 + 18,
					name.toUpperCase());
			password = enc == null ? null : new String(enc);
		}

		String plainPassword() {
			if (password == null) {
				return "";
			}
			byte[] plain = Encryption.getDecodeData(password.getBytes(), password.length(), password.length(), name);
			return plain == null ? null : new String(plain);
		}
	}

	/** 待ちの行（QCONT:で次のブロックを返す） */
	static class Waiting {
		final String sqlda;
		final List<String[]> rows;
		final int block;
		final int total;

		Waiting(String sqlda, List<String[]> rows, int block, int total) {
			this.sqlda = sqlda;
			this.rows = rows;
			this.block = block;
			this.total = total;
		}
	}

	/** SPREP:で準備したカーソル */
	static class Cursor {
		final String name;
		final PreparedStatement statement;
		String sqlda;
		List<String[]> rows;
		int first = -1;
		int last = -1;
		int record;

		Cursor(String name, PreparedStatement statement) {
			this.name = name;
			this.statement = statement;
		}
	}

	/** 1接続分のセッション */
	class Session implements Runnable {
		final Socket socket;
		final RandomData io = new RandomData();
		final ControlPacket packet = new ControlPacket();
		ControlHeader request = new ControlHeader(64);
		String command = "";
		User user;
		boolean manager;
		Connection db;
		Waiting waiting;
		final Cursor[] cursors = new Cursor[8];
		volatile Statement running;
		boolean closing;

		Session(Socket socket) {
			this.socket = socket;
		}

		@Override
		public void run() {
			io.setSocket(socket);
			try {
				io.setInputStream(socket.getInputStream());
				io.setOutputStream(socket.getOutputStream());
				byte[] recv;
				while (!closing && (recv = io.recvFromFreeWay()) != null) {
					request.copyFwHeader(packet.pickUpFwHeader_PacketData(recv));
					String data = new String(packet.pickUpFwData_PacketData(recv));
					if (recv.length == 64) {
						data = "";
					}
					command = data.length() < 6 ? data : data.substring(0, 6);
					synchronized (this) {
						handle(data.substring(command.length()));
					}
				}
			} catch (IOException e) {
				// 接続が切れた
			} finally {
				clientKeys.values().removeIf(session -> session == this);
				synchronized (this) {
					closeDomain();
				}
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}

		void handle(String rest) throws IOException {
			String[] args = rest.split("\u0000", -1);
			try {
				switch (command) {
				case "FCONN:":
					send(0, "L", 0, "", 47);
					return;
				case "SCONN:":
					ok();
					return;
				case "SLOGI:":
					managerLogin(args);
					return;
				case "FLLGI:":
					login(args);
					return;
				case "FUDPW:":
					updatePassword(args);
					return;
				case "FLCIN:":
				case "FLCOU:":
				case "SGCON:":
					error(ERR_REFUSED, "the stand-in serves no licence", 0);
					return;
				case "FDISC:":
				case "SDISC:":
					closing = true;
					ok();
					return;
				}
				if (user == null) {
					error(ERR_STATE, "not logged in", 0);
					return;
				}
				switch (command) {
				case "FLOGO:":
				case "SLOGO:":
					closeDomain();
					ok();
					return;
				case "FDLST:":
					domainList(args[0]);
					return;
				case "FGETR:":
					sendRows(null, rolesOf(user.name, args[0]), 100);
					return;
				case "FDOPN:":
					openDomain(args);
					return;
				case "QCONT:":
					if (args[0].length() > 0) {
						fetch(args[0], "N", 0, -1, "M");
					} else {
						continueRows();
					}
					return;
				case "QCANC:":
					waiting = null;
					ok();
					return;
				case "ZSETC:":
					clientKey(args);
					return;
				case "ACTRL:":
				case "SPWSC:":
					if (!manager) {
						error(ERR_STATE, "not logged in to the manager", 0);
					} else if (command.equals("SPWSC:")) {
						passwordSecurity();
					} else if (rest.length() == 0) {
						ok();
					} else {
						control(args);
					}
					return;
				}
				if (db == null) {
					error(ERR_STATE, "no domain is open", 0);
					return;
				}
				switch (command) {
				case "FDCLS:":
					closeDomain();
					ok();
					return;
				case "QTLST:":
					tableList();
					return;
				case "QCLST:":
					columnList(args[0]);
					return;
				case "QJLST:":
					joinList(args);
					return;
				case "QSQLG:":
					executeSql(rest.split("\u0000", 4));
					return;
				case "FCOMM:":
					db.commit();
					ok();
					return;
				case "FROLL:":
					db.rollback();
					ok();
					return;
				case "SPREP:":
					prepare(rest.split("\u0000", 4));
					return;
				case "SBIND:":
					bind(rest.replace("\u0000\n\u0000", "").split("\u0000", -1));
					return;
				case "SEXEC:":
					executeCursor(args[0]);
					return;
				case "SFETC:":
					fetch(args[0], args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]), "F");
					return;
				case "SCLOS:":
					closeCursor(args[0]);
					return;
				default:
					error(ERR_COMMAND, "unknown command " + command, 0);
				}
			} catch (SQLException e) {
				error(ERR_SQL, e.getMessage(), e.getErrorCode());
			} catch (RuntimeException e) {
				error(ERR_COMMAND, "bad request: " + e, 0);
			}
		}

		void login(String[] args) throws IOException {
			User u = findUser(args[0]);
			if (u == null || !args[1].equals(u.plainPassword())) {
				error(ERR_LOGIN, "user name or password is wrong", 0);
				return;
			}
			int infoType = Integer.parseInt(args[3]);
			String days = "";
			if (u.passwordLimit != null && u.passwordLimit.length() == 8) {
				LocalDate limit = LocalDate.parse(u.passwordLimit, DateTimeFormatter.BASIC_ISO_DATE);
				days = String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), limit));
			}
			List<String[]> rows = new ArrayList<String[]>();
			rows.add(new String[] { u.nextChange ? "C" : "X", days, AUTHORITY[u.sqlAuthority], u.memo });
			if ((infoType == 2 || infoType == 3) && u.lastLogin.length() > 0) {
				rows.add(new String[] { "SN", "", "", u.lastLogin });
			}
			if (infoType == 1 || infoType == 3) {
				rows.addAll(rolesOf(u.name, null));
			}
			u.lastLogin = DateKit.getNowDate();
			user = u;
			sendBlock(null, rows, "L", rows.size(), 50);
		}

		void managerLogin(String[] args) throws IOException {
			User u = findUser(args[0]);
			if (u == null || !u.manager || !args[1].equals(u.plainPassword())) {
				error(ERR_LOGIN, "user name or password is wrong, or no manager authority", 0);
				return;
			}
			user = u;
			manager = true;
			ok();
		}

		void passwordSecurity() throws IOException {
			String[] names = { "SECURITY", "LOCK_COUNT", "MIN_LENGTH", "COMPLEXITY", "PROHIBITION_PERIOD",
					"HISTORY_COUNT", "SAME_AS_USER" };
			List<String[]> columns = new ArrayList<String[]>();
			for (String name : names) {
				columns.add(new String[] { name, "CHAR", "0", "0", "3", "0" });
			}
			List<String[]> rows = new ArrayList<String[]>();
			rows.add(settings.getProperty("security").split(","));
			sendRows(sqlda(columns), rows, 1);
		}

		/** ACTRL: ユーザーとドメインの管理 */
		void control(String[] args) throws IOException {
			List<String[]> rows = new ArrayList<String[]>();
			String action = args[0];
			if (action.equals("DOMLST")) {
				for (String[] d : domains) {
					rows.add(domainRow(d));
				}
				sendRows(null, rows, 100);
				return;
			}
			synchronized (users) {
				User u = users.get(args.length > 1 ? args[1] : "");
				if (action.equals("USRLST")) {
					for (User each : users.values()) {
						rows.add(new String[] { each.name, each.password == null ? "0" : each.password,
								"0" + each.sqlAuthority, each.userLimit, each.passwordLimit,
								String.valueOf(each.lockCount), each.history, "0", each.updateDate,
								String.valueOf(each.period), each.memo, each.change ? "1" : "0", each.lastLogin,
								each.nextChange ? "1" : "0", "0", each.manager ? "1" : "0", each.product });
					}
				} else if (action.equals("USRADD")) {
					if (u != null) {
						managerError(USER_EXISTS, args[1]);
						return;
					}
					u = new User(args[1]);
					users.put(u.name, u);
					setUser(u, args, 12, 13, 14);
				} else if (u == null) {
					managerError(NO_USER, args.length > 1 ? args[1] : "");
					return;
				} else if (action.equals("USRUPD")) {
					setUser(u, args, 14, 15, 16);
				} else if (action.equals("USRDEL")) {
					users.remove(u.name);
				} else if (action.equals("URDLST")) {
					for (String[] d : domainsOf(u.name)) {
						rows.add(domainRow(d));
					}
				} else {
					error(ERR_COMMAND, "unknown control " + action, 0);
					return;
				}
			}
			sendRows(null, rows, 100);
		}

		/** 管理サーバーのエラー番号をSQLCAの合計件数で返す */
		void managerError(int number, String name) throws IOException {
			System.out.println(command + " " + name + ": manager error " + number);
			sendBlock(null, new ArrayList<String[]>(), "L", number, -1);
		}

		/** USRADD/USRUPDの共通の項目（名前、メモ、暗号化パスワード、パスワード期限、ユーザー期限、SQL権限、更新日、禁止期間、変更可、ロック数、履歴） */
		void setUser(User u, String[] args, int nextChange, int manager, int product) {
			u.memo = args[2];
			u.password = args[3].length() > 0 ? args[3] : null;
			u.passwordLimit = args[4];
			u.userLimit = args[5].length() > 0 ? args[5] : "0";
			u.sqlAuthority = Integer.parseInt(args[6]);
			u.updateDate = args[7];
			u.period = Integer.parseInt(args[8]);
			u.change = args[9].equals("1");
			u.lockCount = Integer.parseInt(args[10]);
			u.history = args[11];
			u.nextChange = args[nextChange].equals("1");
			u.manager = args[manager].equals("1");
			u.product = args[product];
		}

		/** [name, memo, start date, end date, start time, end time, switch flag, status] */
		String[] domainRow(String[] d) {
			return new String[] { d[0], d[1], d[4], d[5], d[6], d[7], d[2], d[8] };
		}

		void updatePassword(String[] args) throws IOException {
			User u = findUser(args[0]);
			if (u == null || !args[1].equals(u.plainPassword())) {
				error(ERR_LOGIN, "user name or password is wrong", 0);
				return;
			}
			synchronized (users) {
				u.setPassword(args[2]);
				u.updateDate = DateKit.getNowDate();
			}
			ok();
		}

		void domainList(String type) throws IOException {
			List<String[]> rows = new ArrayList<String[]>();
			for (String[] d : domainsOf(user.name)) {
				if (type.equals("1") && !d[3].equals("0") || type.equals("2") && !d[3].equals("1")) {
					continue;
				}
				rows.add(new String[] { d[0], d[1], d[2], d[3] });
			}
			sendRows(null, rows, 100);
		}

		void openDomain(String[] args) throws IOException, SQLException {
			String[] d = null;
			for (String[] allowed : domainsOf(user.name)) {
				if (allowed[0].equals(args[0])) {
					d = allowed;
				}
			}
			if (d == null) {
				error(ERR_STATE, "no such domain for " + user.name + ": " + args[0], 0);
				return;
			}
			closeDomain();
			db = DriverManager.getConnection("jdbc:h2:mem:" + d[0] + ";DB_CLOSE_DELAY=-1", "sa", "");
			db.setAutoCommit(false);
			List<String[]> rows = new ArrayList<String[]>();
			if (args[1].equals("1")) {
				String os = System.getProperty("os.name").startsWith("Windows") ? "1" : "2";
				rows.add(new String[] { d[0], d[1], "LOCAL", "1", "localhost",
						InetAddress.getLocalHost().getHostName(), "h2", "H2", "mem:" + d[0], user.name, os });
			}
			sendRows(null, rows, 100);
		}

		void closeDomain() {
			waiting = null;
			closeCursors();
			if (db != null) {
				try {
					db.rollback();
					db.close();
				} catch (SQLException e) {
				}
				db = null;
			}
		}

		void tableList() throws IOException, SQLException {
			List<String[]> rows = new ArrayList<String[]>();
			try (ResultSet rs = db.getMetaData().getTables(null, "PUBLIC", "%", null)) {
				while (rs.next()) {
					String type = rs.getString("TABLE_TYPE").contains("VIEW") ? "2" : "1";
					rows.add(new String[] { rs.getString("TABLE_NAME"), type, "1" });
				}
			}
			sendRows(null, rows, 100);
		}

		/** テーブル名を登録されている綴りにする（見つからなければnull） */
		String tableName(String table) throws SQLException {
			for (String name : new String[] { table, table.toUpperCase() }) {
				try (ResultSet rs = db.getMetaData().getTables(null, "PUBLIC", name, null)) {
					if (rs.next()) {
						return name;
					}
				}
			}
			return null;
		}

		void columnList(String table) throws IOException, SQLException {
			String name = tableName(table);
			if (name == null) {
				error(ERR_SQL, "no such table: " + table, 0);
				return;
			}
			List<String[]> columns = new ArrayList<String[]>();
			try (ResultSet rs = db.getMetaData().getColumns(null, "PUBLIC", name, "%")) {
				while (rs.next()) {
					String size = rs.getString("COLUMN_SIZE");
					columns.add(new String[] { rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME"),
							String.valueOf(rs.getInt("DECIMAL_DIGITS")), size, size,
							rs.getInt("NULLABLE") == DatabaseMetaData.columnNullable ? "1" : "0" });
				}
			}
			sendBlock(sqlda(columns), new ArrayList<String[]>(), "L", columns.size(), -1);
		}

		void joinList(String[] args) throws IOException, SQLException {
			List<String> tables = new ArrayList<String>();
			for (int i = 1; i < args.length; i++) {
				String name = args[i].length() > 0 ? tableName(args[i]) : null;
				if (name != null) {
					tables.add(name);
				}
			}
			List<String[]> rows = new ArrayList<String[]>();
			for (String table : tables) {
				try (ResultSet rs = db.getMetaData().getImportedKeys(null, "PUBLIC", table)) {
					while (rs.next()) {
						if (tables.contains(rs.getString("PKTABLE_NAME"))) {
							rows.add(new String[] { rs.getString("KEY_SEQ"), rs.getString("FKTABLE_NAME"),
									rs.getString("FKCOLUMN_NAME"), rs.getString("PKTABLE_NAME"),
									rs.getString("PKCOLUMN_NAME") });
						}
					}
				}
			}
			sendRows(null, rows, 100);
		}

		/** QSQLG: テーブル、ロケーション、件数、SQL文 */
		void executeSql(String[] args) throws IOException, SQLException {
			waiting = null;
			try (Statement st = db.createStatement()) {
				running = st;
				if (st.execute(args[3])) {
					List<String[]> rows = new ArrayList<String[]>();
					String sqlda = readRows(st.getResultSet(), rows);
					sendRows(sqlda, rows, blockSize(Integer.parseInt(args[2])));
				} else {
					sendBlock(null, new ArrayList<String[]>(), "L", st.getUpdateCount(), -1);
				}
			} finally {
				running = null;
			}
		}

		/** 1ブロックの件数。0以下か100を超えるときは100件 */
		int blockSize(int record) {
			return record < 1 || record > 100 ? 100 : record;
		}

		/** 検索結果の行をrowsに読み、SQLDAを返す */
		String readRows(ResultSet rs, List<String[]> rows) throws SQLException {
			ResultSetMetaData meta = rs.getMetaData();
			List<String[]> columns = new ArrayList<String[]>();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				columns.add(new String[] { meta.getColumnLabel(i), meta.getColumnTypeName(i),
						String.valueOf(meta.getScale(i)), String.valueOf(meta.getPrecision(i)),
						String.valueOf(meta.getColumnDisplaySize(i)),
						meta.isNullable(i) == ResultSetMetaData.columnNullable ? "1" : "0" });
			}
			while (rs.next()) {
				String[] row = new String[columns.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getString(i + 1);
				}
				rows.add(row);
			}
			return sqlda(columns);
		}

		/** SPREP: テーブル、ロケーション、件数、SQL文。空いている一番小さい番号のカーソルで準備する */
		void prepare(String[] args) throws IOException, SQLException {
			for (int i = 0; i < cursors.length; i++) {
				if (cursors[i] == null) {
					cursors[i] = new Cursor("C" + (i + 1), db.prepareStatement(args[3]));
					cursors[i].record = Integer.parseInt(args[2]);
					List<String[]> rows = new ArrayList<String[]>();
					rows.add(new String[] { cursors[i].name });
					sendRows(null, rows, 1);
					return;
				}
			}
			error(ERR_STATE, "all " + cursors.length + " cursors are open", 0);
		}

		Cursor cursor(String name) throws IOException {
			for (Cursor c : cursors) {
				if (c != null && c.name.equals(name)) {
					return c;
				}
			}
			error(ERR_STATE, "no such cursor: " + name, 0);
			return null;
		}

		/** SBIND: カーソル、パラメータ数-1、（型、長さ、データ）の繰り返し */
		void bind(String[] args) throws IOException, SQLException {
			Cursor c = cursor(args[0]);
			if (c == null) {
				return;
			}
			int count = Integer.parseInt(args[1]) + 1;
			for (int i = 0; i < count; i++) {
				String type = args[2 + i * 3];
				String data = args[4 + i * 3];
				if (type.equals("D")) {
					String iso = data.length() == 8 ? data.substring(0, 4) + "-" + data.substring(4, 6) + "-" + data.substring(6) : data;
					c.statement.setDate(i + 1, java.sql.Date.valueOf(iso));
				} else if (type.equals("F")) {
					c.statement.setDouble(i + 1, Double.parseDouble(data));
				} else if (type.equals("I")) {
					c.statement.setLong(i + 1, Long.parseLong(data));
				} else if (type.equals("M") || type.equals("N")) {
					c.statement.setBigDecimal(i + 1, new java.math.BigDecimal(data));
				} else {
					c.statement.setString(i + 1, data);
				}
			}
			ok();
		}

		void executeCursor(String name) throws IOException, SQLException {
			Cursor c = cursor(name);
			if (c == null) {
				return;
			}
			try {
				running = c.statement;
				c.rows = new ArrayList<String[]>();
				c.first = -1;
				c.last = -1;
				if (c.statement.execute()) {
					try (ResultSet rs = c.statement.getResultSet()) {
						c.sqlda = readRows(rs, c.rows);
					}
					sendBlock(null, new ArrayList<String[]>(), "L", c.rows.size(), -1);
				} else {
					sendBlock(null, new ArrayList<String[]>(), "L", c.statement.getUpdateCount(), -1);
				}
			} finally {
				running = null;
			}
		}

		/** SFETC: F先頭 N次 A絶対位置 R現在位置からの相対 P前 L最後。record件まで返す */
		void fetch(String name, String code, int move, int record, String more) throws IOException {
			Cursor c = cursor(name);
			if (c == null) {
				return;
			}
			if (c.rows == null) {
				error(ERR_STATE, "cursor " + name + " is not executed", 0);
				return;
			}
			if (record < 0) {
				record = c.record;
			}
			record = blockSize(record);
			int start;
			if (code.equals("F")) {
				start = 0;
			} else if (code.equals("N")) {
				start = c.last + 1;
			} else if (code.equals("A")) {
				start = move - 1;
			} else if (code.equals("R")) {
				start = Math.max(c.first, 0) + move;
			} else if (code.equals("P")) {
				start = Math.max(c.first, 0) - record;
			} else {
				start = c.rows.size() - record;
			}
			start = Math.min(Math.max(start, 0), c.rows.size());
			if (more.equals("M") && start >= c.rows.size()) {
				error(ERR_STATE, "no rows are waiting", 0);
				return;
			}
			int end = Math.min(start + record, c.rows.size());
			c.first = start;
			c.last = end - 1;
			c.record = record;
			sendBlock(c.sqlda, c.rows.subList(start, end), end < c.rows.size() ? more : "L", c.rows.size(), -1);
		}

		void closeCursor(String name) throws IOException, SQLException {
			Cursor c = cursor(name);
			if (c != null) {
				c.statement.close();
				cursors[Integer.parseInt(name.substring(1)) - 1] = null;
				ok();
			}
		}

		void closeCursors() {
			for (int i = 0; i < cursors.length; i++) {
				if (cursors[i] != null) {
					try {
						cursors[i].statement.close();
					} catch (SQLException e) {
					}
					cursors[i] = null;
				}
			}
		}

		/** ZSETC: クライアントID、キーなら登録。キーだけならそのキーのセッションのDB処理を取り消す */
		void clientKey(String[] args) throws IOException {
			if (args.length > 2) {
				clientKeys.put(args[1], this);
				ok();
				return;
			}
			Session target = clientKeys.get(args[0]);
			if (target == null) {
				error(ERR_STATE, "no such client key: " + args[0], 0);
				return;
			}
			Statement statement = target.running;
			if (statement != null) {
				try {
					statement.cancel();
				} catch (SQLException e) {
				}
			}
			synchronized (target) {
				target.waiting = null;
				target.closeCursors();
			}
			ok();
		}

		String sqlda(List<String[]> columns) {
			StringBuilder da = new StringBuilder("SQLDA:H2\u0000").append(columns.size()).append('\u0000');
			for (String[] column : columns) {
				for (String field : column) {
					da.append(field).append('\u0000');
				}
			}
			return da.toString();
		}

		/** 最初のブロックを返し、残りの行はQCONT:まで待たせる */
		void sendRows(String sqlda, List<String[]> rows, int block) throws IOException {
			waiting = null;
			List<String[]> first = rows.subList(0, Math.min(block, rows.size()));
			if (first.size() < rows.size()) {
				waiting = new Waiting(sqlda, new ArrayList<String[]>(rows.subList(first.size(), rows.size())),
						block, rows.size());
			}
			sendBlock(sqlda, first, waiting != null ? "F" : "L", rows.size(), -1);
		}

		void continueRows() throws IOException {
			Waiting w = waiting;
			if (w == null) {
				error(ERR_STATE, "no rows are waiting", 0);
				return;
			}
			List<String[]> next = new ArrayList<String[]>(w.rows.subList(0, Math.min(w.block, w.rows.size())));
			w.rows.subList(0, next.size()).clear();
			if (w.rows.isEmpty()) {
				waiting = null;
			}
			sendBlock(w.sqlda, next, waiting != null ? "M" : "L", w.total, -1);
		}

		/** SQLDA、SQLDT、SQLCA（合計件数）の応答 */
		void sendBlock(String sqlda, List<String[]> rows, String mType2, int total, int flagAt)
				throws IOException {
			int sqlXX = 1;
			StringBuilder data = new StringBuilder();
			if (sqlda != null) {
				sqlXX |= 4;
				data.append(sqlda);
			}
			if (!rows.isEmpty()) {
				sqlXX |= 2;
				data.append("SQLDT:");
				for (String[] row : rows) {
					for (String field : row) {
						data.append(field == null ? "" : field).append('\u0000');
					}
					data.append("\n\u0000");
				}
			}
			data.append(sqlca(0, "", total));
			send(0, mType2, sqlXX, data.toString(), flagAt);
		}

		String sqlca(int code, String message, int total) {
			return "SQLCA:" + code + "\u0000" + message + "\u0000" + total + "\u0000";
		}

		void ok() throws IOException {
			send(0, "L", 0, "", -1);
		}

		void error(int code, String message, int sqlCode) throws IOException {
			System.out.println(command + " refused: " + code + " " + message);
			send(code, "L", 1, sqlca(sqlCode, message, 0), -1);
		}

		/** 応答電文を送る。flagAtが0以上ならヘッダーのその位置を'1'にする */
		void send(int code, String mType2, int sqlXX, String data, int flagAt) throws IOException {
			ControlHeader header = new ControlHeader(64);
			header.initFwHeader();
			header.setFwHeaderMType2(mType2);
			header.setFwHeaderReturn(code);
			header.setFwHeaderServerKind("UU");
			header.setFwHeaderSQLXX(sqlXX);
			byte[] body = data.getBytes();
			boolean encode = request.getFwHeaderEncode() == 1 && body.length > 0;
			if (encode) {
				io.snEncRandomaizer(body, body.length, (body.length + 3) / 4 * 5 + 19, KEY);
				body = io.getFwEncodeByte();
			}
			header.setFwHeaderEncode(encode);
			byte[] head = header.getFwHeader();
			if (flagAt >= 0) {
				head[flagAt] = '1';
			}
			io.sendSocket(Commons.setMyLengthSendHeader(packet.toFwPacketData(head, body)));
		}
	}
}
