<#-- com.system.struts.title.Pages writes its whole HTML in start() -->
