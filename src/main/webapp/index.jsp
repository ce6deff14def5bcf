<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Login</title></head>
<body>
	<form action="example/login.action" method="post">
		User name: <input type="text" name="username" />
		<input type="submit" value="Login" />
	</form>
</body>
</html>
