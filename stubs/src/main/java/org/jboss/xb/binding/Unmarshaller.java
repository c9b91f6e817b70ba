/* Stand-in for the server's XML binding: hands on to JAXB. */
package org.jboss.xb.binding;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jboss.xb.binding.sunday.unmarshalling.SchemaBindingResolver;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class Unmarshaller
{
   /**
    * Reads the document and builds the class its root is bound to in the resolver.
    */
   public Object unmarshal(InputSource source, SchemaBindingResolver resolver) throws Exception
   {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Element root = factory.newDocumentBuilder().parse(source).getDocumentElement();
      String key = root.getNamespaceURI() != null ? root.getNamespaceURI() : root.getLocalName();
      Class<?> clazz = resolver.getClassBinding(key);
      if (clazz == null)
      {
         throw new IllegalArgumentException("No binding for the document root " + key);
      }
      return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(root, clazz).getValue();
   }
}
