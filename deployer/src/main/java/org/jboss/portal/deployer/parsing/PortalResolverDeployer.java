/*
 * Base for the portal parsing deployers. The schema resolver deployer locates the descriptor file,
 * and parse unmarshals it with a resolver and an unmarshaller fetched once from the portal
 * factories at construction. Subclasses only choose the output type and the file name or suffix.
 */
package org.jboss.portal.deployer.parsing;

import java.io.InputStream;

import org.jboss.deployers.vfs.spi.deployer.SchemaResolverDeployer;
import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.portal.PortalResolverFactory;
import org.jboss.portal.deployer.portal.PortalUnmarshallerFactory;
import org.jboss.virtual.VirtualFile;
import org.jboss.xb.binding.Unmarshaller;
import org.jboss.xb.binding.sunday.unmarshalling.SchemaBindingResolver;
import org.xml.sax.InputSource;

public class PortalResolverDeployer<metadata> extends SchemaResolverDeployer<metadata> {
    protected SchemaBindingResolver resolver;
    protected Unmarshaller unmarshaller;

    public PortalResolverDeployer(Class<metadata> output) {
        super(output);
        this.resolver = PortalResolverFactory.getInstance().getSchemaBindingResolver();
        this.unmarshaller = PortalUnmarshallerFactory.getInstance().getUnmarshaller();
    }

    @Override
    protected metadata parse(VFSDeploymentUnit unit, VirtualFile file, metadata root) throws Exception {
       // The stream is closed whether unmarshalling succeeds or fails, and the unchecked cast
       // relies on the schema binding yielding the declared output type.
       try (InputStream is = file.openStream()) {
          InputSource source = new InputSource(is);
          return (metadata)unmarshaller.unmarshal(source, resolver);
       }
    }
}
