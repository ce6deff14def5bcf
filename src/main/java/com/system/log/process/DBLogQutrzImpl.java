/*
 * Drains the log container and writes the drained records into sc_log as one batchUpdate call.
 * Each insert call takes whatever accumulated since the previous drain. An empty drain returns
 * before any statement is prepared.
 */
package com.system.log.process;

import com.system.database.spring.splitPage.BaseSupportDAO;
import com.system.po.LoggerPO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;

public class DBLogQutrzImpl extends BaseSupportDAO {

    private static final Logger LOGGER = LogManager
            .getLogger(DBLogQutrzImpl.class);

    private final static String INSERT_SQL = "insert into sc_log(upi,optime,ipaddr,operate,modulename,functionname,details,opresult) values(?,?,?,?,?,?,?,?)";

    /**
     * 批量插入
     */
    public void insert() {
        LOGGER.debug("-----begin insert into db----");
        // The list is final so the anonymous setter below can read it.
        final List<LoggerPO> list = DBLogContainer.getListData();
        LOGGER.debug(list);
        // getListData hands back the empty currentList itself when nothing is queued, which takes
        // this early exit.
        if (list == null || list.isEmpty()) {
            LOGGER.debug("-----end insert into db----");
            return;
        }
        jt.batchUpdate(INSERT_SQL, new BatchPreparedStatementSetter() {
            @Override
            public int getBatchSize() {
                // One statement per drained record; for example, three queued records give a batch
                // of three parameter sets.
                return list.size();
            }

            @Override
            public void setValues(PreparedStatement ps, int index)
                    throws SQLException {
                LoggerPO po = list.get(index);
                // Parameters follow the INSERT_SQL column order: username fills upi and opresult
                // fills the eighth slot. The record id is not written.
                ps.setString(1, po.getUsername());
                ps.setString(2, po.getOptime());
                ps.setString(3, po.getIpaddr());
                ps.setString(4, po.getOperate());
                ps.setString(5, po.getModulename());
                ps.setString(6, po.getFunctionname());
                ps.setString(7, po.getDetails());
                ps.setString(8, po.getOpresult());
            }
        });
        LOGGER.debug("-----end insert into db----");
    }

}
