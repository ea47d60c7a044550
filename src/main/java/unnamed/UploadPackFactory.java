/*
 * Declares a factory that builds an UploadPack for a repository from a caller-supplied context of
 * type C, with DEFAULT as a ready factory that rejects every request.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public interface UploadPackFactory<C> {
   /**
    * Refers to createDisabled, whose Object parameter lets this single instance fit any type
    * argument.
    */
   UploadPackFactory<?> DEFAULT = UploadPackFactory::createDisabled;

   // Refuses every request.
   static UploadPack createDisabled(Object runtime, Repository target) throws ServiceNotEnabledException,
         ServiceNotAuthorizedException {
      throw new ServiceNotEnabledException();
   }

   UploadPack create(C runtime, Repository target) throws ServiceNotEnabledException, ServiceNotAuthorizedException;
}
