/*
 * Represents a polynomial over a Galois field, with coefficients stored from the highest degree
 * down. Storage is normalised so the first coefficient is non-zero unless the polynomial is zero.
 * Addition is coefficient-wise XOR aligned at the constant term. toString prints each coefficient
 * as a power of a, using the field's log table.
 */
package unnamed;

public final class GfPoly {
    public final GenericGF field;
    /**
     * Highest-degree coefficient first; the last entry is the constant term, so the degree is
     * length - 1.
     */
    public final int[] coefficients;

    public GfPoly(GenericGF field, int[] coefficients) {
        // An empty array is rejected through Guard.fail, and if that returns, throw null still
        // ends construction with a NullPointerException.
        if (coefficients.length == 0) {
            Guard.fail();
            throw null;
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength <= 1 || coefficients[0] != 0) {
            // The caller's array is kept as given, not copied, when no trimming is needed.
            this.coefficients = coefficients;
        } else {
            // Drop leading zero coefficients
            int firstNonZero = 1;
            // For example, {0, 0, 5, 3} skips to index 2 and keeps {5, 3}; an all-zero array
            // becomes the single {0}, the only stored form of zero.
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[(coefficientsLength - firstNonZero)];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        }
    }

    public final boolean isZero() {
        // Relies on the normalisation: only the zero polynomial can have 0 as its leading
        // coefficient.
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            // Indexes from the end, since coefficients are stored highest degree first.
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // The coefficient is written only for the constant term or when it is not 1, so a
                // unit x^2 term prints as x^2; a coefficient whose log is 3 prints as a^3.
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        this.field.getClass();
                        Guard.fail();
                        return null;
                    }
                    int alphaPower = this.field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

    public final GfPoly add(GfPoly other) {
        // Mixing fields is reported instead of computed, and the method returns null.
        if (!this.field.equals(other.field)) {
            ErrorReporter2.report("GenericGFPolys do not have same GenericGF field");
            return null;
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] smallerCoefficients = this.coefficients;
            int[] largerCoefficients = other.coefficients;
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            // Aligns at the constant term: the larger array's extra high-order entries are copied
            // and the rest are XORed, so {1, 2, 3} plus {4, 5} gives {1, 2^4, 3^5} = {1, 6, 6}.
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }
            // The constructor trims any leading zeros the XOR produces, so adding a polynomial to
            // itself yields {0}.
            return new GfPoly(this.field, sumDiff);
        }
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }
}
