/*
 * Checks querySP paging against an in-memory H2 table of five rows, id 1 to 5, named n1 to n5. It
 * covers a middle page, a short last page, a page past the end, and the overload that takes its
 * own RowMapper.
 */
package com.system.database.spring.splitPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.SingleColumnRowMapper;

public class JdbcTemplateExtendTest {

	private JdbcTemplateExtend jt;

	@Before
	public void setUp() {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
		// table survives from one statement to the next.
		ds.setURL("jdbc:h2:mem:split;DB_CLOSE_DELAY=-1");
		jt = new JdbcTemplateExtend(ds);
		// The database outlives a single test, so the table is dropped and filled again before
		// each one.
		jt.execute("drop table if exists t");
		jt.execute("create table t(id int primary key, name varchar(10))");
		for (int i = 1; i <= 5; i++) {
			jt.update("insert into t values(?, ?)", i, "n" + i);
		}
	}

	@Test
	public void querySPReturnsTheRowsOfThePage() {
		String sql = "select id, name from t order by id";
		// Page 2 of size 2 starts after rows 1 and 2 and returns ids 3 and 4.
		List<Map<String, Object>> middle = jt.querySP(sql, 2, 2);
		assertEquals(2, middle.size());
		// H2 gives the column labels in upper case, so the map keys are ID and NAME.
		assertEquals(3, middle.get(0).get("ID"));
		assertEquals("n4", middle.get(1).get("NAME"));

		// Page 3 of size 2 would hold rows 5 and 6, but only row 5 exists.
		List<Map<String, Object>> last = jt.querySP(sql, 3, 2);
		assertEquals(1, last.size());
		assertEquals(5, last.get(0).get("ID"));

		// Page 4 starts after row 6, past the end, so the result is an empty list, not an error.
		assertTrue(jt.querySP(sql, 4, 2).isEmpty());

		// With a SingleColumnRowMapper each row becomes a plain String instead of a map.
		List<?> names = jt.querySP("select name from t order by id", 1, 3,
				new SingleColumnRowMapper<String>(String.class));
		assertEquals("[n1, n2, n3]", names.toString());
	}
}
