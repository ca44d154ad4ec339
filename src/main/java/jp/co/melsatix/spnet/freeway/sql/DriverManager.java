/*
 * Implements java.sql.Driver and copies the static method set of java.sql.DriverManager, but every
 * method returns a fixed value (false, 0 or null) or, if void, does nothing. No state is kept, so
 * a driver passed to registerDriver is not returned later by getDriver or getDrivers, and no
 * method ever opens a connection.
 */
package jp.co.melsatix.spnet.freeway.sql;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

public class DriverManager implements Driver{
    /**
     * Returns false for every url, null included.
     */
    public boolean acceptsURL(String url) throws SQLException {
        return false;
    }
    /**
     * Under the JDBC Driver contract, a null result means this driver does not take the url, so
     * callers treat every url as belonging to another driver.
     */
    public java.sql.Connection connect(String url,
                              Properties info) throws SQLException {
        return null;
    }
    public int getMajorVersion() {
        return 0;
    }
    public int getMinorVersion() {
        return 0;
    }
    public DriverPropertyInfo[] getPropertyInfo(String url,
                                                Properties info) throws SQLException {
        return null;
    }
    public boolean jdbcCompliant() {
        return false;
    }
    public Logger getParentLogger() {
        return null;
    }

    public static void deregisterDriver(Driver driver) {

    }
    public static java.sql.Connection getConnection(String url) {
        return null;
    }
    public static java.sql.Connection getConnection(String url,
                                           Properties info) {
        return null;
    }
    public static java.sql.Connection getConnection(String url,
                                           String user,
                                           String password) {
        return null;
    }
    public static Driver getDriver(String url) {
        return null;
    }
    public static Enumeration getDrivers() {
        return null;
    }
    public static int getLoginTimeout() {
        return 0;
    }
    public static PrintStream getLogStream() {
        return null;
    }
    public static PrintWriter getLogWriter() {
        return null;
    }
    public static void println(String message) {

    }
    public static void registerDriver(Driver driver) {

    }
    /**
     * The value is dropped, so getLoginTimeout still returns 0 after, for example,
     * setLoginTimeout(30).
     */
    public static void setLoginTimeout(int seconds) {

    }
    public static void setLogStream(PrintStream out) {

    }
    public static void setLogWriter(PrintWriter out) {

    }
}
