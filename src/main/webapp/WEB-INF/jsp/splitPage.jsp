<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="sys" uri="/system-tags" %>
<html>
<head>
<title>Operation log</title>
<sys:res addRes="${pageContext.request.contextPath}/js/splitPage.js" />
</head>
<body>
	<sys:img src="${pageContext.request.contextPath}/images/logo.svg" cssClass="logo" cssStyle="vertical-align:middle" />
	Since <sys:date name="since" type="day" dateOffset="-7" minDateOffset="-30" maxDateOffset="0" />
	<table>
		<s:iterator value="logs">
			<tr>
				<td><s:property value="ID" /></td>
				<td><s:property value="UPI" /></td>
				<td><s:property value="OPTIME" /></td>
				<td><s:property value="IPADDR" /></td>
				<td><s:property value="DETAILS" /></td>
			</tr>
		</s:iterator>
	</table>
	<sys:page url="splitPage.action" showType="number" isGoTo="true" changeNum="true" />
</body>
</html>
