/*
 * Tipo de campo da tabela de tipos de CFLib (sem regras próprias neste programa).
 */
package fme;

class CFType_CodPostal extends CFType
{
}
