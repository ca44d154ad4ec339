package jp.co.melsatix.spnet.sql;

/**
 * DriverManager.getConnectionが返すコネクション。
 */
public class Connection {
}
