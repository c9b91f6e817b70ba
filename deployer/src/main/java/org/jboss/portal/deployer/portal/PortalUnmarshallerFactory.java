package org.jboss.portal.deployer.portal;

import org.jboss.xb.binding.Unmarshaller;

/**
 * Makes the unmarshallers the portal descriptors are read with.
 */
public class PortalUnmarshallerFactory
{
   private static final PortalUnmarshallerFactory INSTANCE = new PortalUnmarshallerFactory();

   public static PortalUnmarshallerFactory getInstance()
   {
      return INSTANCE;
   }

   public Unmarshaller getUnmarshaller()
   {
      return new Unmarshaller();
   }
}
