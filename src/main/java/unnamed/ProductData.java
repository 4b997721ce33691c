/*
 * Immutable value holding a nullable product id. Two instances are equal exactly when their ids
 * are equal or both null. hashCode follows the same rule, so equal objects always hash alike.
 */
package unnamed;

public final class ProductData {

    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 0 XOR the constant, which is the constant itself; any other id mixes
        // its own hash with the constant.
        return (num == null ? 0 : num.hashCode()) ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so instanceof matches only other ProductData objects.
        if (obj instanceof ProductData) {
            ProductData productData = (ProductData) obj;
            Integer num = this.productId;
            Integer productId = productData.getProductId();
            if (num != null) {
                return num.equals(productId);
            }
            return productId == null;
        }
        return false;
    }
}
