package com.system.database.spring.splitPage;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * base DAO, gives its subclasses the split page jdbcTemplate injected by spring
 *
 */
public class BaseSupportDAO {

	@Autowired
	protected JdbcTemplateExtend jt;
}
