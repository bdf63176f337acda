/*
 * Stand-in for an Oracle database, not a part of the collect service: a JDBC driver for URLs
 * "jdbc:oracle-stand-in:<rest>" that opens the embedded H2 database "jdbc:h2:<rest>" and hands it
 * every statement, after OracleSqlRewriter has turned the two Oracle forms that the DAOs use
 * into H2's. Point spring.datasource.* at Oracle's own driver to use a real Oracle database.
 */
package oraclestandin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class OracleStandInDriver implements Driver {

    public static final String PREFIX = "jdbc:oracle-stand-in:";

    /**
     * The methods of Connection and Statement whose first argument is SQL.
     */
    private static final Set<String> SQL_METHODS = new HashSet<>(Arrays.asList("prepareStatement", "prepareCall",
            "nativeSQL", "execute", "executeQuery", "executeUpdate", "executeLargeUpdate", "addBatch"));

    private final Driver h2 = new org.h2.Driver();

    static {
        try {
            DriverManager.registerDriver(new OracleStandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection connection = h2.connect("jdbc:h2:" + url.substring(PREFIX.length()), info);
        return rewriting(Connection.class, connection);
    }

    /**
     * Wraps a connection or statement so that the SQL handed to it is rewritten first, and the
     * statements that a connection creates are wrapped the same way.
     */
    private static <T> T rewriting(Class<T> type, T target) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (SQL_METHODS.contains(method.getName()) && args[0] instanceof String) {
                args[0] = OracleSqlRewriter.rewrite((String) args[0]);
            }
            Object result = invoke(method, target, args);
            if (method.getName().equals("createStatement")) {
                return rewriting(Statement.class, (Statement) result);
            }
            return result;
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }

    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
