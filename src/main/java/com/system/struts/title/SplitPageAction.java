/*
 * Base action holding the paging state; its property names match the expressions the Pages tag
 * reads from the value stack. initPageNum derives the page count and first row from a row count,
 * the current page and the page size, so those two must be set before it is called.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.ActionSupport;
import com.system.SystemConstants;

/**
 * 类说明：分页基类
 */
public class SplitPageAction extends ActionSupport {
	private static final long serialVersionUID = 2380028173346590814L;
	public int curPage_splitPage = 1;           //当前页码
	public int num_splitPage = SystemConstants.DEFAULT_ROWS_PERPAGE; //每页显示的数量
	public int maxPage_splitPage = 0;           //最大页数
	public int totalRowCount_splitPage = 0;
	public String paramList_splitPage = "";
	public int startRow_splitPage = 0;          //起始行

	/**
	 * Ceiling division: 25 rows at 10 per page give 3 pages, and page 2 starts at row 10. A count
	 * of 0 or less changes nothing, and num_splitPage must not be 0.
	 */
	public void initPageNum(int maxDataNum) {
		if (maxDataNum > 0) {
			this.maxPage_splitPage = maxDataNum % this.num_splitPage > 0 ? (maxDataNum / this.num_splitPage) + 1
					: (maxDataNum / this.num_splitPage);
			this.startRow_splitPage = (this.curPage_splitPage - 1) * this.num_splitPage;
		}
	}

	public final int getCurPage_splitPage() {
		return curPage_splitPage;
	}

	public final void setCurPage_splitPage(int curPage_splitPage) {
		this.curPage_splitPage = curPage_splitPage;
	}

	public final int getNum_splitPage() {
		return num_splitPage;
	}

	public final void setNum_splitPage(int num_splitPage) {
		this.num_splitPage = num_splitPage;
	}

	public final int getMaxPage_splitPage() {
		// With no total row count the stored page count is returned; otherwise it is recomputed,
		// so 21 rows at 10 per page give 3.
		if (this.totalRowCount_splitPage == 0) {
			return this.maxPage_splitPage;
		} else {
			if (this.totalRowCount_splitPage % this.num_splitPage == 0) {
				return this.totalRowCount_splitPage / this.num_splitPage;
			} else {
				return (this.totalRowCount_splitPage / this.num_splitPage) + 1;
			}
		}
	}

	public final void setMaxPage_splitPage(int maxPage_splitPage) {
		this.maxPage_splitPage = maxPage_splitPage;
	}

	public final String getParamList_splitPage() {
		return paramList_splitPage;
	}

	public final void setParamList_splitPage(String paramList_splitPage) {
		this.paramList_splitPage = paramList_splitPage;
	}

	public int getTotalRowCount_splitPage() {
		return this.totalRowCount_splitPage;
	}

	public int getStartRow_splitPage() {
		return this.startRow_splitPage;
	}

	public void setStartRow_splitPage(int startRow_splitPage) {
		// Derives the start row from the current page and page size rather than from the argument,
		// so page 3 at 20 rows per page gives 40.
		this.startRow_splitPage = (this.curPage_splitPage - 1) * this.num_splitPage;
	}
}
