package com.system.database.spring.splitPage;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * customize jdbcTemplate to add split page query
 * 
 *
 */
public class JdbcTemplateExtend extends JdbcTemplate {

	/**
	 * Kept beside the parent's copy so getDataSource returns what was set here. Both setters
	 * update both copies together.
	 */
	private DataSource dataSource;

	/**
	 * default constructor
	 */
	public JdbcTemplateExtend() {
	}

	/**
	 * @param dataSource
	 */
	public JdbcTemplateExtend(DataSource dataSource) {
		this.dataSource = dataSource;
		super.setDataSource(dataSource);
	}

	/**
	 * 分页查询返回List查询 RowMapper
	 * 
	 * @param sql
	 * @param pageNum
	 *            起始记录 1
	 * @param totalNumPerPage
	 *            每页记录数
	 * @return List<Map<String, Object>>
	 * @exception DataAccessException
	 */
	public List<Map<String, Object>> querySP(String sql, int pageNum,
			int totalNumPerPage) throws DataAccessException {
		// Each row comes back as a map keyed by column name.
		return querySP(sql, pageNum, totalNumPerPage, getColumnMapRowMapper());
	}

	/**
	 * get the start row from page num and per page num
	 * 
	 * @param pageNum
	 * @param totalNumPerPage
	 * @return
	 */
	private int getStartRow(int pageNum, int totalNumPerPage) {
		// Page numbers start at 1. Page 3 with 10 per page starts at row 20; page 0 gives a
		// negative start.
		return (pageNum - 1) * totalNumPerPage;
	}

	/**
	 * For the query supplied pagination, the user can customize the RowMapper
	 * to return Object
	 * 
	 * @param sql
	 * @param pageNum
	 *            起始记录 1
	 * @param totalNumPerPage
	 *            每页记录数
	 * @param rowMapper
	 *            自定义RowMapper
	 * @return List<Object>
	 * @exception DataAccessException
	 */
	public List<Map<String, Object>> querySP(String sql, int pageNum,
			int totalNumPerPage, RowMapper rowMapper)
			throws DataAccessException {
		// Paging is left to the extractor, so the SQL is sent unchanged, with no limit clause
		// added.
		return (List<Map<String, Object>>) query(
				sql,
				new SplitPageResultSetExtractor(rowMapper, getStartRow(pageNum,
						totalNumPerPage), totalNumPerPage));
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	@Override
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
		super.setDataSource(dataSource);
	}
}
