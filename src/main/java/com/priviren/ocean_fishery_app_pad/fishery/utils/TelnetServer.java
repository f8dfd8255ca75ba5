/*
 * A blocking line-based TCP server: the constructor binds a fixed port and accepts connections
 * forever, handing each socket to a thread pool. Each handler sends a greeting, then answers every
 * received line with the current timestamp and a prompt, until the client sends "quit" or
 * disconnects. The constructor never returns, so it must be run on a thread that can be given up
 * to the accept loop.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TelnetServer {
	  
    public static final int SERVER_PORT = 5555;  
    private final int POOL_SIZE = 2;  
  
    private ServerSocket serverSocket = null;  
    private ExecutorService executorService = null;  
  
    public TelnetServer() throws Exception {  
        // The pool holds twice the number of available processors, which caps how many clients are
        // served at once; further connections wait in the pool's queue.
        this.executorService = Executors.newFixedThreadPool(Runtime  
                .getRuntime().availableProcessors() * POOL_SIZE);  
        this.serverSocket = new ServerSocket(SERVER_PORT);  
        System.out.println("服务器已启动,监听中...");  
        Socket socket = null;  
        while (true) {  
            try {  
                // 等待客户端连接  
                socket = serverSocket.accept();  
                // 将接受到的客户端链接作为一个task传给线程池处理  
                executorService.execute(new HelloResponser(socket));  
            } catch (Exception e) {  
                // A failed accept is logged and the loop keeps listening.
                e.printStackTrace();  
                continue;  
            }  
        }  
    }  
  
    /**
     * Handles one client: it reads UTF-8 lines and writes GBK-encoded replies, and its finally
     * block closes the socket however the loop ends.
     */
    class HelloResponser implements Runnable {  
        private Socket socket = null;  
  
        public HelloResponser(Socket socket) {  
            this.socket = socket;  
        }  
  
        public void run() {  
            try {  
            	 
            	String responseMsg = "";  
            	String clientSentence = "";
            	String caientIp = this.socket.getInetAddress().getHostAddress();
            	System.out.println("开始处理来在 " + caientIp + ":"
                        + socket.getPort() + " 的请求" + "\r\n");
            	
            	InputStream in = null;
            	BufferedReader inFromClient  = null;
                in = socket.getInputStream();
                inFromClient = new BufferedReader(new InputStreamReader(in,"UTF-8"));
                
                OutputStream os = socket.getOutputStream();  
                // The greeting uses the platform default charset, unlike the GBK replies below.
                os.write(("连上了" + "\r\n").getBytes());
                 
                while ( (clientSentence = inFromClient
                        .readLine()) != null){
                	
                    System.out.println("接收到客户端 " + caientIp + " 的信息:"+clientSentence);
                    // The match is exact and case-sensitive; any other line, including an empty
                    // one, gets a timestamp reply.
                    if(clientSentence.equals("quit")){
                    	System.out.println("发送给客户端" + caientIp
                                + "应答信息:" + "断开连接.\r\n");  
                    	 os.write(("断开连接.\r\n").getBytes("GBK"));
                    	 System.out.println("结束来自 " + caientIp + ":"
                                 + socket.getPort() + " 的请求");
                    	break;
                    }else {
                    	 responseMsg = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E")
                                 .format(new Date()) + "\r\n";
                    	 System.out.println("111www发送给客户端 " + caientIp
                                 + "应答信息:" + responseMsg);
                    	os.write((responseMsg+"\r\nShell>").getBytes("GBK"));
					}
                   
                }  
               
            } catch (Exception e1) {  
                e1.printStackTrace();  
            } finally {  
                try {  
                    if (socket != null) socket.close();  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
  
        }  
    }  
  
    public static void main(String[] args) throws Exception {  
    	// Only prints the current epoch time in seconds; it does not start the server.
    	System.out.println("d:"+System.currentTimeMillis()/1000);
    }  
}
