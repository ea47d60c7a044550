/*
 * Serves one git daemon service whose name always starts with "git-". A caller first checks a
 * request line with isServiceRequest; serve then strips the service name and the following space
 * to get the repository name. It opens that repository through the session's config and decides
 * from two flags and the repository's "daemon" config whether to continue. If allowed, it hands
 * off to the subclass's handleService and closes the repository afterwards.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * 处理以 "git-" 开头命名的单个服务请求
 */
public abstract class GitServiceHandler {

    /**
     * Holds the per-repository switch read from the "daemon" section, keyed by the name passed to
     * the handler's constructor; when the key is absent it falls back to the handler's current
     * isReceiveEnabled value.
     */
    public static class DaemonConfig {

        public final boolean enabled;

        public DaemonConfig(GitServiceHandler gitServiceHandler, Config configReader, String str) {
            this.enabled = configReader.getBoolean("daemon", str, gitServiceHandler.isReceiveEnabled());
        }
    }

    /**
     * One parser instance per handler, so every repository lookup in isServiceAllowed reads the
     * same "daemon" key given as str2.
     */
    private final Config.SectionParser<DaemonConfig> requestFactory;
    private boolean receiveEnabled;
    private final String serviceName;
    private boolean uploadEnabled;

    public abstract void handleService(GitSocketSession gitSocketSession, Repository repository, @Nullable Collection<String> collection) throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException;

    public GitServiceHandler(String str, final String str2) {
        // Normalizes the name, e.g. "upload-pack" and "git-upload-pack" both become
        // "git-upload-pack".
        this.serviceName = str.startsWith("git-") ? str : "git-" + str;
        this.requestFactory = configReader -> createDaemonConfig(str2, configReader);
        this.uploadEnabled = true;
    }

    /**
     * When uploadEnabled is true (the default), the repository's own daemon setting decides, with
     * receiveEnabled as its default; when false, receiveEnabled alone decides.
     */
    private boolean isServiceAllowed(Repository repository) {
        // 允许仓库配置覆盖时按仓库配置判断
        if (isUploadEnabled()) {
            return repository.getConfig().get(this.requestFactory).enabled;
        }
        return isReceiveEnabled();
    }

    private DaemonConfig createDaemonConfig(String str, Config configReader) {
        return new DaemonConfig(this, configReader, str);
    }

    public void serve(GitSocketSession gitSocketSession, String str, @Nullable Collection<String> collection) throws IOException, ServiceNotEnabledException, ServiceNotAuthorizedException {
        // Precondition: str passed isServiceRequest; e.g. "git-upload-pack /a.git" yields
        // "/a.git", while a shorter line would make substring throw.
        String name = str.substring(this.serviceName.length() + 1);
        try (Repository repository = gitSocketSession.getConfig().openRepository(gitSocketSession, name)) {
            // A refused service returns silently, with nothing written to the client.
            if (isServiceAllowed(repository)) {
                handleService(gitSocketSession, repository, collection);
            }
        } catch (ServiceMayNotContinueException e) {
            new PktLineWriter(gitSocketSession.getOutput()).writeString("ERR " + e.getMessage() + "\n");
        }
    }

    public void setUploadEnabled(boolean z) {
        this.uploadEnabled = z;
    }

    public void setReceiveEnabled(boolean z) {
        this.receiveEnabled = z;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public boolean isUploadEnabled() {
        return this.uploadEnabled;
    }

    public boolean isServiceRequest(String line) {
        // Requires at least one character after the space, so "git-upload-pack " alone is
        // rejected.
        return this.serviceName.length() + 1 < line.length() && line.charAt(this.serviceName.length()) == ' ' && line.startsWith(this.serviceName);
    }

    public boolean isReceiveEnabled() {
        return this.receiveEnabled;
    }
}
