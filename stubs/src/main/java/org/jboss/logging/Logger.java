/* Stand-in for the server's logging: hands on to java.util.logging. */
package org.jboss.logging;

public class Logger
{
   private final java.util.logging.Logger logger;

   private Logger(String name)
   {
      logger = java.util.logging.Logger.getLogger(name);
   }

   public static Logger getLogger(Class<?> clazz)
   {
      return new Logger(clazz.getName());
   }

   public void debug(Object message)
   {
      logger.fine(String.valueOf(message));
   }
}
