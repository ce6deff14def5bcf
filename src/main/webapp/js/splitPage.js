/* the pager's go-to link and rows-per-page select (com.system.struts.title.Pages) */
function gotoPageIndex(url, maxPage, index) {
	var page = parseInt(index, 10);
	if (isNaN(page) || page < 1) {
		page = 1;
	} else if (page > maxPage) {
		page = maxPage;
	}
	location.href = url + '&curPage_splitPage=' + page + '&maxPage_splitPage=' + maxPage;
}

function changeNumSplit(url, maxPage) {
	var num = document.getElementsByName('num_splitPage_select')[0].value;
	location.href = url + '&num_splitPage=' + num + '&curPage_splitPage=1&maxPage_splitPage=' + maxPage;
}
