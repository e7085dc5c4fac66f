package security.cert;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CertValidator {
  /**
   * 校验证书
   * @param cer 待校验的证书
   * @return 校验得到的证书，可能为 null
   */
  @Nullable
  X509Certificate validate(@NotNull X509Certificate cer);
}
