create table sc_log (
	id int auto_increment primary key,
	upi varchar(64),
	optime varchar(19),
	ipaddr varchar(64),
	operate varchar(64),
	modulename varchar(64),
	functionname varchar(64),
	details varchar(1024),
	opresult varchar(16)
);
