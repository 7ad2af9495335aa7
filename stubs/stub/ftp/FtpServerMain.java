package stub.ftp;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Starts Apache FtpServer on 127.0.0.1:21 with the account FtpTianQiYuBao names and the home folder
 * given as first argument (default stubs/ftp/home, which holds a sample forecast file).
 */
public class FtpServerMain {

	public static void main(String[] args) throws FtpException {
		start(args.length > 0 ? args[0] : "stubs/ftp/home", 21);
		System.out.println("ftp server on 127.0.0.1:21");
	}

	public static FtpServer start(String home, int port) throws FtpException {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("ftpuser");
		user.setPassword("<FTP_PASSWORD>");
		user.setHomeDirectory(new File(home).getAbsolutePath());
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		return server;
	}
}
