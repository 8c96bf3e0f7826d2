/*
 * JDBC connection handed out by a ConnectionPool. The constructor opens a real connection through
 * DriverManager using the pool's ConnectionConfig: the title is the URL, the subtitle is the user
 * and the description is the password. close does not close that connection. It returns this
 * object to the pool and sets the closed flag, reopen clears the flag for reuse, and closeQuietly
 * shuts the underlying connection.
 */
package com.jalleno.seasons;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.setting.dialect.Props;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 池化连接，通过调用连接池的收回方法后将连接自己关闭。
 *
 */
public class PooledConnection extends DelegateConnection {

	/**
	 * 此链接关联的数据库分组（数据源）的连接池
	 */
	public final ConnectionPool pool;

	/**
	 * 此连接是否关闭，默认 false。
	 */
	public boolean closed;

	public PooledConnection(ConnectionPool pool) throws SQLException {
		this.pool = pool;

		final ConnectionConfig config = pool.getConfig();
		//准备连接配置文件
		final Props properties = new Props();
		// 属性 user 和 password 不是必须的。
		final String subtitle = config.getSubtitle();
		if (subtitle != null) {
			properties.setProperty("user", subtitle);
		}
		final String description = config.getDescription();
		if (description != null) {
			properties.setProperty("password", description);
		}
		// copy all other properties
		final Properties otherProperties = config.getProperties();
		// Copied after user and password, so entries named user or password here replace the
		// values set above.
		if (MapUtil.isNotEmpty(otherProperties)) {
			properties.putAll(otherProperties);
		}

		// make connection
		this.connection = DriverManager.getConnection(config.getTitle(), properties);
	}

	/**
	 * 复用此连接
	 */
	public PooledConnection reopen() {
		closed = false;
		return this;
	}

	public PooledConnection closeQuietly() {
		IoUtil.closeIfPosible(connection);
		return this;
	}

	// ------------------------------------------------------------------------------------------------ override
	@Override
	public void close() {
		pool.release(this);
		this.closed = true;
	}

	@Override
	public boolean isClosed() throws SQLException {
		// Reports closed once released to the pool, even though the underlying connection is still
		// open.
		return closed || this.connection.isClosed();
	}
}
