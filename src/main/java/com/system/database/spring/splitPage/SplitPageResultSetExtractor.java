package com.system.database.spring.splitPage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;

/**
 * Reads one page of a result set: skips the rows before startRow, then maps at most rowsPerPage
 * rows with the RowMapper. A page past the end gives an empty list.
 *
 */
public class SplitPageResultSetExtractor implements ResultSetExtractor {

	private RowMapper rowMapper;

	/**
	 * first row of the page, counted from 0
	 */
	private int startRow;

	private int rowsPerPage;

	/**
	 * @param rowMapper
	 * @param startRow
	 * @param rowsPerPage
	 */
	public SplitPageResultSetExtractor(RowMapper rowMapper, int startRow,
			int rowsPerPage) {
		this.rowMapper = rowMapper;
		this.startRow = startRow;
		this.rowsPerPage = rowsPerPage;
	}

	@Override
	public Object extractData(ResultSet rs) throws SQLException,
			DataAccessException {
		List<Object> list = new ArrayList<Object>();
		int rowNum = 0;
		while (list.size() < rowsPerPage && rs.next()) {
			if (rowNum >= startRow) {
				list.add(rowMapper.mapRow(rs, rowNum));
			}
			rowNum++;
		}
		return list;
	}
}
