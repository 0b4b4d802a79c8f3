/*
 * Starts the Spring Boot context and then logs a one-time startup banner. printInfo runs only
 * after run has returned, so it reads settings from the fully prepared environment.
 */
package com.pritefen;

import com.pritefen.utils.SpringContextHolder;

import org.mybatis.spring.annotation.MapperScan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Bootstraps the app; mapper interfaces under com.pritefen.mapper are registered, and scheduled
 * tasks, caching and servlet components are switched on here.
 */
@SpringBootApplication
@MapperScan("com.pritefen.mapper")
@EnableScheduling
@EnableCaching
@ServletComponentScan
public class BaseApplication {

  private static final Logger log = LoggerFactory.getLogger(BaseApplication.class);

  public static void main(String[] args) {
    // run returns only after the context has refreshed. If startup fails, it throws here and the
    // banner is never printed.
    ConfigurableApplicationContext app = SpringApplication.run(BaseApplication.class, args);
    printInfo(app, args);
  }

  private static void printInfo(ConfigurableApplicationContext app, String[] args) {
    // A null context gets no banner.
    if (app != null) {
      // Any exception from building or logging the banner is caught and discarded, so it never
      // propagates out of main.
      try {
        String msg = "\r\n##################################################################";
        // Unset properties come back from getProperty as null, and String.format prints them as
        // the text null instead of failing. For example, with no server.port configured the banner
        // shows 端口[null].
        msg += String
            .format("\t\r\n系统[%s] 版本[%s],环境[%s] context-path[%s]于端口[%s]启动应用[%s] 成功! ", System.getProperty("os.name"),
                System.getProperty("os.version"), SpringContextHolder.getActiveProfile(),
                app.getEnvironment().getProperty("server.servlet.context-path"),
                app.getEnvironment().getProperty("server.port"),
                app.getEnvironment().getProperty("spring.application.name"));
        msg += "\r\n##################################################################";
        // The cast to Object makes SLF4J treat the whole array as the single {} argument rather
        // than spreading it as varargs.
        log.info("args {}", (Object) args);
        log.info(msg);
      } catch (Exception e) {

      }
    }
  }
}
